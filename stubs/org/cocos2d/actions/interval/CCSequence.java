/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Its actions one after another. */
public class CCSequence extends CCIntervalAction {
    private final CCFiniteTimeAction[] actions;
    private int index;
    private boolean started;

    private CCSequence(CCFiniteTimeAction[] actions) {
        super(0);
        this.actions = actions;
        for (CCFiniteTimeAction a : actions) duration += a.getDuration();
    }

    public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return new CCSequence(all);
    }

    @Override
    public CCSequence copy() {
        CCFiniteTimeAction[] copies = new CCFiniteTimeAction[actions.length];
        for (int i = 0; i < copies.length; i++) copies[i] = (CCFiniteTimeAction) actions[i].copy();
        return new CCSequence(copies);
    }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        index = 0;
        started = false;
    }

    @Override
    public void step(float dt) {
        CCNode node = target;
        while (index < actions.length && target == node) {
            CCFiniteTimeAction a = actions[index];
            if (!started) {
                a.startWithTarget(node);
                started = true;
            }
            a.step(dt);
            // Unlike cocos2d's sequence, which splits its elapsed time across its actions, this
            // stub gives a frame's whole time to one action and drops whatever time is left over
            // once that action finishes.
            dt = 0;
            if (!a.isDone()) return;
            a.stop();
            index++;
            started = false;
        }
    }

    @Override
    public boolean isDone() { return index >= actions.length; }
}
