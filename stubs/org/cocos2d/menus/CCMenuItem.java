/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** A menu entry that calls its target's selector with itself when tapped. */
public class CCMenuItem extends CCNode {
    protected Object target;
    protected String selector;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
        setAnchorPoint(0.5f, 0.5f);
    }

    public void activate() {
        if (target != null) invoke(target, selector, new Class<?>[] { Object.class }, this);
    }

    public void selected() { }

    public void unselected() { }
}
