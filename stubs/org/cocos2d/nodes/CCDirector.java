/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.transitions.CCTransitionScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Runs the scene: a frame loop on the main looper advances timers and actions while attached, not
 * paused and not ended, and touches on the view go to menus, then to touch-enabled layers.
 */
public class CCDirector {
    private static final CCDirector shared = new CCDirector();
    public static Context theApp;
    private View view;
    private CGSize winSize = CGSize.zero();
    private CCScene runningScene;
    private float interval = 1 / 60f;
    private boolean paused, ended, looping;
    private long lastFrame;
    private Handler handler;
    private CCMenu touchedMenu;
    private final Runnable frame = new Runnable() {
        public void run() {
            looping = false;
            if (view == null || paused || ended) return;
            long now = SystemClock.uptimeMillis();
            tick((now - lastFrame) / 1000f);
            lastFrame = now;
            loop();
        }
    };

    public static CCDirector sharedDirector() { return shared; }

    public void attachInView(View v) {
        view = v;
        theApp = v.getContext();
        paused = ended = false;
        handler = new Handler(Looper.getMainLooper());
        looping = false;
        loop();
    }

    private void loop() {
        if (looping || view == null || paused || ended) return;
        looping = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, Math.max(1, Math.round(interval * 1000)));
    }

    public void setScreenSize(float w, float h) { winSize = CGSize.make(w, h); }

    public CGSize winSize() { return CGSize.make(winSize.width, winSize.height); }

    /**
     * Ignored here, while cocos2d draws a frame-rate counter when this is on.
     */
    public void setDisplayFPS(boolean b) { }

    public void setAnimationInterval(double seconds) { interval = (float) seconds; }

    public float getFrameRate() { return 1 / interval; }

    public void runWithScene(CCScene scene) { replaceScene(scene); }

    /** Makes the scene the running one; a transition hands over to its scene when it ends. */
    public void replaceScene(CCScene scene) {
        // The swap happens at once here, while cocos2d switches to the next scene at the start of
        // the following frame.
        CCScene old = runningScene;
        runningScene = scene;
        if (scene instanceof CCTransitionScene) ((CCTransitionScene) scene).setOutScene(old);
        else if (old != null) old.onExit();
        scene.onEnter();
    }

    /** Called by a transition that ended: its scene, already entered, becomes the running one. */
    public void transitionEnded(CCTransitionScene t, CCScene in) {
        if (runningScene == t) runningScene = in;
    }

    public CCScene getRunningScene() { return runningScene; }

    public void pause() { paused = true; }

    public void resume() {
        paused = false;
        loop();
    }

    public boolean getIsPaused() { return paused; }

    public void end() {
        ended = true;
        if (runningScene != null) runningScene.onExit();
        runningScene = null;
    }

    /** One frame: the timers and actions of every node in the running scene. */
    public void tick(float dt) {
        if (runningScene == null) return;
        List<CCNode> nodes = new ArrayList<CCNode>();
        runningScene.collect(nodes);
        for (CCNode n : nodes) n.update(dt);
    }

    /** View pixels (y down) to the design space (y up). */
    public CGPoint convertToGL(CGPoint p) {
        float w = view == null || view.getWidth() == 0 ? winSize.width : view.getWidth();
        float h = view == null || view.getHeight() == 0 ? winSize.height : view.getHeight();
        return CGPoint.make(p.x * winSize.width / w, (h - p.y) * winSize.height / h);
    }

    /** A visible menu item under the touch takes it; otherwise every touch-enabled layer gets it. */
    public boolean onTouchEvent(MotionEvent e) {
        if (runningScene == null || runningScene instanceof CCTransitionScene) return true;
        CGPoint p = convertToGL(CGPoint.make(e.getX(), e.getY()));
        List<CCNode> nodes = new ArrayList<CCNode>();
        runningScene.collect(nodes);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchedMenu = null;
            for (int i = nodes.size() - 1; i >= 0 && touchedMenu == null; i--)
                if (nodes.get(i) instanceof CCMenu && ((CCMenu) nodes.get(i)).touchBegan(p)) touchedMenu = (CCMenu) nodes.get(i);
        }
        if (touchedMenu != null) {
            if (action == MotionEvent.ACTION_UP) {
                CCMenu m = touchedMenu;
                touchedMenu = null;
                m.touchEnded(p);
            }
            return true;
        }
        for (CCNode n : nodes) {
            if (!(n instanceof CCLayer) || !n.isRunning() || !((CCLayer) n).isTouchEnabled()) continue;
            if (action == MotionEvent.ACTION_DOWN) ((CCLayer) n).ccTouchesBegan(e);
            else if (action == MotionEvent.ACTION_MOVE) ((CCLayer) n).ccTouchesMoved(e);
            else if (action == MotionEvent.ACTION_UP) ((CCLayer) n).ccTouchesEnded(e);
        }
        return true;
    }
}
