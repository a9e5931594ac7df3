/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Done in its first frame. */
public abstract class CCInstantAction extends CCFiniteTimeAction {
    private boolean done;

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        done = false;
    }

    @Override
    public void step(float dt) {
        if (done) return;
        done = true;
        execute();
    }

    protected abstract void execute();

    @Override
    public boolean isDone() { return done; }
}
