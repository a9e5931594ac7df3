/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCIntervalAction {
    private final float end;
    private float start, diff;

    private CCRotateTo(float d, float angle) {
        super(d);
        end = angle;
    }

    public static CCRotateTo action(float d, float angle) { return new CCRotateTo(d, angle); }

    /** Turns the short way round. */
    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        start = node.getRotation() % 360;
        diff = (end % 360) - start;
        if (diff > 180) diff -= 360;
        if (diff < -180) diff += 360;
    }

    @Override
    public void update(float t) { target.setRotation(start + diff * t); }
}
