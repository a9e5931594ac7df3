/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCNode;

/** Calls the target's public method selector(Object) with the node that runs the action. */
public class CCCallFuncN extends CCCallFunc {
    private CCCallFuncN(Object callee, String selector) { super(callee, selector); }

    public static CCCallFuncN action(Object callee, String selector) { return new CCCallFuncN(callee, selector); }

    @Override
    protected void execute() { CCNode.invoke(callee, selector, new Class<?>[] { Object.class }, target); }
}
