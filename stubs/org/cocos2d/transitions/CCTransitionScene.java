/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.transitions;

import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** Shows the outgoing and incoming scenes for its duration, then hands over to the incoming one. */
public class CCTransitionScene extends CCScene {
    private final CCScene inScene;
    private CCScene outScene;
    private final float duration;
    private float elapsed;

    public CCTransitionScene(float duration, CCScene scene) {
        this.duration = duration;
        this.inScene = scene;
    }

    public void setOutScene(CCScene s) { outScene = s; }

    @Override
    public void onEnter() {
        super.onEnter();
        inScene.onEnter();
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        elapsed += dt;
        if (elapsed >= duration && isRunning) {
            isRunning = false;
            if (outScene != null) outScene.onExit();
            CCDirector.sharedDirector().transitionEnded(this, inScene);
        }
    }

    @Override
    public void collect(List<CCNode> out) {
        super.collect(out);
        if (outScene != null) outScene.collect(out);
        inScene.collect(out);
    }
}
