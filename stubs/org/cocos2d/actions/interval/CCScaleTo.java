/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
    private final float endX, endY;
    private float startX, startY;

    private CCScaleTo(float d, float sx, float sy) {
        super(d);
        endX = sx;
        endY = sy;
    }

    public static CCScaleTo action(float d, float s) { return new CCScaleTo(d, s, s); }

    public static CCScaleTo action(float d, float sx, float sy) { return new CCScaleTo(d, sx, sy); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        startX = node.getScaleX();
        startY = node.getScaleY();
    }

    @Override
    public void update(float t) {
        target.setScaleX(startX + (endX - startX) * t);
        target.setScaleY(startY + (endY - startY) * t);
    }
}
