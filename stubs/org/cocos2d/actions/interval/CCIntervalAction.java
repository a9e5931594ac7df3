/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** An action over a duration: update(t) gets the share of it that has passed, 0 to 1. */
public class CCIntervalAction extends CCFiniteTimeAction {
    protected float elapsed;

    protected CCIntervalAction(float duration) { this.duration = duration; }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        elapsed = 0;
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    public void update(float t) { }

    @Override
    public boolean isDone() { return elapsed >= duration; }
}
