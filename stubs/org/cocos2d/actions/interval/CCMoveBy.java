/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;
import org.cocos2d.nodes.CCNode;

public class CCMoveBy extends CCIntervalAction {
    private final CGPoint delta;
    private CGPoint start;

    private CCMoveBy(float d, CGPoint delta) {
        super(d);
        this.delta = delta;
    }

    public static CCMoveBy action(float d, CGPoint delta) { return new CCMoveBy(d, delta); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        start = node.getPosition();
    }

    @Override
    public void update(float t) { target.setPosition(start.x + delta.x * t, start.y + delta.y * t); }
}
