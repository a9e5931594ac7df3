/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;
import org.cocos2d.nodes.CCNode;

public class CCMoveTo extends CCIntervalAction {
    private final CGPoint end;
    private CGPoint start;

    private CCMoveTo(float d, CGPoint end) {
        super(d);
        this.end = end;
    }

    public static CCMoveTo action(float d, CGPoint end) { return new CCMoveTo(d, end); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        start = node.getPosition();
    }

    @Override
    public void update(float t) { target.setPosition(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t); }
}
