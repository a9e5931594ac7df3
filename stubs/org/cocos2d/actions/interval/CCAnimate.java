/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCNode;

public class CCAnimate extends CCIntervalAction {
    private final CCAnimation animation;
    private final boolean restore;
    private CCSpriteFrame original;

    private CCAnimate(float d, CCAnimation animation, boolean restore) {
        super(d);
        this.animation = animation;
        this.restore = restore;
    }

    public static CCAnimate action(float d, CCAnimation animation, boolean restoreOriginalFrame) { return new CCAnimate(d, animation, restoreOriginalFrame); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        original = ((CCSprite) node).displayedFrame();
    }

    @Override
    public void update(float t) {
        int n = animation.frames().size();
        ((CCSprite) target).setDisplayFrame(animation.frames().get(Math.min(n - 1, (int) (t * n))));
    }

    @Override
    public void stop() {
        if (restore && target != null) ((CCSprite) target).setDisplayFrame(original);
        super.stop();
    }
}
