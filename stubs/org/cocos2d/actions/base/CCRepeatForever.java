/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Runs its action again each time it ends; never done. */
public class CCRepeatForever extends CCAction {
    private final CCIntervalAction other;

    private CCRepeatForever(CCIntervalAction other) { this.other = other; }

    public static CCRepeatForever action(CCIntervalAction other) { return new CCRepeatForever(other); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        other.startWithTarget(node);
    }

    @Override
    public void step(float dt) {
        CCNode node = target;
        other.step(dt);
        if (other.isDone() && target == node) {
            other.stop();
            other.startWithTarget(node);
        }
    }

    @Override
    public boolean isDone() { return false; }
}
