package com.evsabex.BoxCricket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the launcher activity as a user would, and plays it through touches on the GL view and frames. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    ActivityController<BoxCricketActivity> controller;
    BoxCricketActivity activity;
    View glView;

    @Before
    public void launch() {
        // GameManager is static and outlives a test. Clearing gl means a non-null gl was made by
        // this test.
        GameManager.gl = null;
        // setup() runs create, start and resume, so the frame loop is live.
        controller = Robolectric.buildActivity(BoxCricketActivity.class).setup();
        activity = controller.get();
        glView = find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the GL view. Returns null if the tree has none.
     */
    private static View find(View v) {
        if (v instanceof CCGLSurfaceView) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** Lets the frame loop and posted work run for that long. */
    static void run(double seconds) {
        // Advances the main looper's clock and runs everything scheduled in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A touch at a design-space point (480x320, y up), as the view would get it. */
    void touch(int action, float x, float y) {
        // An unmeasured view falls back to 480x320, so design points map one to one. On 960x640,
        // design (120,100) becomes pixel (240,440).
        float w = glView.getWidth() == 0 ? 480 : glView.getWidth(), h = glView.getHeight() == 0 ? 320 : glView.getHeight();
        long t = SystemClock.uptimeMillis();
        // View y grows downward, so design y is flipped.
        MotionEvent e = MotionEvent.obtain(t, t, action, x * w / 480, h - y * h / 320, 0);
        glView.dispatchTouchEvent(e);
        e.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps, then lets the scene transition end. A menu tile is tapped when it is not mid-flip (a flip scales it to nothing). */
    void tapAndSettle(float x, float y) {
        // Waits up to 100 x 0.05 s = 5 s for any tile within 60 units of the point to reach 0.95
        // scale.
        for (int i = 0; i < 100 && flipping(x, y); i++) run(0.05);
        tap(x, y);
        // 1.5 s covers the scene transition.
        run(1.5);
    }

    static boolean flipping(float x, float y) {
        for (CCSpNode n : nodes(CCSpNode.class)) {
            org.cocos2d.types.CGPoint p = n.convertToWorldSpace(org.cocos2d.types.CGPoint.zero());
            if (Math.abs(p.x - x) < 60 && Math.abs(p.y - y) < 60 && (n.getScaleX() < 0.95f || n.getScaleY() < 0.95f)) return true;
        }
        return false;
    }

    /** From a menu tile to a game that is past its help (and level info) and running. */
    GameLayer play(float tileX, float tileY) {
        tapAndSettle(tileX, tileY);
        GameLayer gl = GameManager.gl;
        while (gl.bShowHelp) tap(240, 160);
        return gl;
    }

    /** Frames until the next ball is delivered. */
    static MyBall delivered(GameLayer gl) {
        int balls = gl.currentInnings.total_balls;
        // Waits up to 15 s for the ball count to rise, then returns the newest ball.
        for (int i = 0; i < 300 && gl.currentInnings.total_balls == balls; i++) run(0.05);
        return gl.otherBalls.get(gl.otherBalls.size() - 1);
    }

    /** Puts the ball on the bat, moving away from it, until the contact listener records the hit. */
    static void hit(GameLayer gl, MyBall ball) {
        // Up to 1 s. Every 10 frames the ball is put back on the bat, since physics can carry it
        // away before contact is recorded.
        for (int i = 0; i < 50 && !ball.bCollidedWithBat; i++) {
            if (i % 10 == 0) {
                ball.body.setTransform(gl.batBody.getWorldCenter(), 0);
                ball.body.setLinearVelocity(10, 2);
            }
            run(0.02);
        }
    }

    /** Places the ball at a design-space point (the panning layer's 0.7 scale and 32 units a metre). */
    static void place(MyBall ball, float x, float y, float vx) {
        // Design x 500 is 500 / 0.7 / 32 ≈ 22.3 m.
        ball.body.setTransform(x / 0.7f / 32, y / 0.7f / 32, 0);
        ball.body.setLinearVelocity(vx, 0);
        run(0.1);
    }

    /** A delivered ball, hit, that leaves the field at that point. */
    static MyBall shot(GameLayer gl, float x, float y) {
        MyBall ball = delivered(gl);
        hit(gl, ball);
        // Velocity points outward (+5 on the right, -5 on the left) so the ball keeps leaving at
        // that edge.
        place(ball, x, y, x > 240 ? 5 : -5);
        return ball;
    }

    /** Puts the delivered ball on the middle stump until the game counts the wicket. */
    static void bowl(GameLayer gl, MyBall ball) {
        int wickets = gl.currentInnings.total_wicket;
        // Stops on a counted wicket, a removed ball or any popup, at most 1 s.
        for (int i = 0; i < 50 && ball.body != null && gl.currentInnings.total_wicket == wickets && gl.popup_screen_id == 0; i++) {
            // Stump position is in pixels, and /32 gives metres.
            ball.body.setTransform(gl.stumpMiddle.getPosition().x / 32, gl.stumpMiddle.getPosition().y / 32, 0);
            ball.body.setLinearVelocity(0, 0);
            run(0.02);
        }
    }

    /** Runs the code with System.exit stopped; returns the status it asked for (-1 for none). */
    static int exitStatus(Runnable code) {
        int[] status = { -1 };
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed. Only exit is stopped, by the throw.
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
        });
        try {
            code.run();
        } catch (SecurityException stopped) {
        } finally {
            // Restored in finally, so a failing run does not leave exits blocked.
            System.setSecurityManager(old);
        }
        return status[0];
    }

    static List<String> texts() {
        List<String> out = new ArrayList<String>();
        for (org.cocos2d.nodes.CCLabel l : nodes(org.cocos2d.nodes.CCLabel.class)) out.add(l.getString());
        return out;
    }

    /** The layer of the running scene. */
    static CCNode screen() {
        // The first child of the running scene.
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }

    static <T> List<T> nodes(Class<T> type) {
        List<CCNode> all = new ArrayList<CCNode>();
        // Gathers every node of the scene tree.
        CCDirector.sharedDirector().getRunningScene().collect(all);
        List<T> out = new ArrayList<T>();
        for (CCNode n : all) if (type.isInstance(n)) out.add(type.cast(n));
        return out;
    }
}
