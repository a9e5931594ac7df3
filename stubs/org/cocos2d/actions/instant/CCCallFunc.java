/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCNode;

/** Calls the target's public method selector(). */
public class CCCallFunc extends CCInstantAction {
    protected final Object callee;
    protected final String selector;

    protected CCCallFunc(Object callee, String selector) {
        this.callee = callee;
        this.selector = selector;
    }

    public static CCCallFunc action(Object callee, String selector) { return new CCCallFunc(callee, selector); }

    @Override
    protected void execute() { CCNode.invoke(callee, selector, new Class<?>[0]); }
}
