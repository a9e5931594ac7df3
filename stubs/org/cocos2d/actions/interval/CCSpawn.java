/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Its actions at the same time. */
public class CCSpawn extends CCIntervalAction {
    private final CCFiniteTimeAction[] actions;

    private CCSpawn(CCFiniteTimeAction[] actions) {
        super(0);
        this.actions = actions;
        for (CCFiniteTimeAction a : actions) duration = Math.max(duration, a.getDuration());
    }

    public static CCSpawn actions(CCFiniteTimeAction... actions) { return new CCSpawn(actions); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        for (CCFiniteTimeAction a : actions) a.startWithTarget(node);
    }

    @Override
    public void step(float dt) {
        for (CCFiniteTimeAction a : actions)
            if (a.getTarget() != null && !a.isDone()) {
                a.step(dt);
                if (a.isDone()) a.stop();
            }
    }

    @Override
    public boolean isDone() {
        for (CCFiniteTimeAction a : actions) if (a.getTarget() != null && !a.isDone()) return false;
        return true;
    }
}
