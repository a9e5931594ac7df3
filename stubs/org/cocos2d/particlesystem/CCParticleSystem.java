/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;

/** An emitter: it draws no particles; with auto-remove set it leaves its parent when its duration ends. */
public class CCParticleSystem extends CCNode {
    private float duration = -1, elapsed, speed;
    private boolean autoRemove;

    public void setDuration(float d) { duration = d; }

    public void setSpeed(float s) { speed = s; }

    public void setAutoRemoveOnFinish(boolean b) { autoRemove = b; }

    @Override
    public void update(float dt) {
        super.update(dt);
        elapsed += dt;
        if (autoRemove && duration >= 0 && elapsed >= duration) removeFromParentAndCleanup(true);
    }
}
