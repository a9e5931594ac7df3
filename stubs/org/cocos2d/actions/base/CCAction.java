/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Something a node runs over frames; stop() detaches it from its node. */
public abstract class CCAction implements Cloneable {
    protected CCNode target;

    public void startWithTarget(CCNode node) { target = node; }

    public CCNode getTarget() { return target; }

    public abstract void step(float dt);

    public abstract boolean isDone();

    public void stop() { target = null; }

    /** An action of the same kind and values, to run on another node. */
    public CCAction copy() {
        try {
            return (CCAction) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
