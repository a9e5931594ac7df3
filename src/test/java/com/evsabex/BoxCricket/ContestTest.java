/*
 * Checks Contest-mode play: the physics world that gets built, help handling, ball delivery, bat
 * dragging, flap contacts and scoring by where the ball leaves the field. Box2D bodies are found
 * through their user data, which holds a CCNode whose own user data names the part, such as "4R"
 * or "H". The helpers bodies, flap and intoFlap build on the base class's delivered, hit and
 * place. Between steps, the game advances only through run().
 */
package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.particlesystem.CCParticleFireworks;
import org.junit.Test;

public class ContestTest extends GameTestBase {
    @Test
    public void helpThenTargetThenPlayStarts() {
        tapAndSettle(320, 260);
        GameLayer gl = GameManager.gl;
        List<Object> names = new ArrayList<Object>();
        // Collects the name stored on each body's sprite node, so that flaps and the other named
        // parts can be counted.
        for (Body b : bodies(gl)) if (b.getUserData() instanceof CCNode) names.add(((CCNode) b.getUserData()).getUserData());
        assertTrue(names.containsAll(Arrays.asList("1R", "2R", "4R", "6R", "4L", "6L")));
        assertEquals(6, Collections.frequency(names, "H"));
        assertTrue(Arrays.asList(gl.player_bodies).stream().allMatch(b -> bodies(gl).contains(b, true)));
        assertTrue(bodies(gl).contains(gl.groundBody, true) && bodies(gl).contains(gl.batBody, true));
        assertTrue(gl.bShowHelp);
        assertTrue(gl.ingame_help.isRunning());
        // The first tap only removes the help overlay. bShowHelp stays true while the target text
        // is shown, and no contact listener exists yet.
        tap(100, 100);
        assertFalse(gl.ingame_help.isRunning());
        assertTrue(gl.bShowHelp);
        assertTrue(texts().contains("Create and break your own records."));
        assertNull(gl.contactListener);
        tap(100, 100);
        assertFalse(gl.bShowHelp);
        assertFalse(texts().contains("Create and break your own records."));
        // After the second tap, the contact listener is attached only once about 2.5 seconds have
        // passed.
        run(2.5);
        assertNotNull(gl.contactListener);
        assertTrue(gl.popup_screen_id == 0 && !gl.bGamePaused);
    }

    /**
     * Asks the Box2D world to fill a fresh Array each time, so callers always see the bodies as
     * they are at that moment.
     */
    static Array<Body> bodies(GameLayer gl) {
        Array<Body> all = new Array<Body>();
        gl.world.getBodies(all);
        return all;
    }

    /**
     * Returns the first body whose sprite node carries that name, or null if there is none.
     */
    static Body flap(GameLayer gl, String name) {
        for (Body b : bodies(gl))
            if (b.getUserData() instanceof CCNode && name.equals(((CCNode) b.getUserData()).getUserData())) return b;
        return null;
    }

    /** Drives a hit ball into the flap until the contact listener reacts to the flap's contact value. */
    static void intoFlap(GameLayer gl, String name, java.util.function.BooleanSupplier reacted) {
        MyBall ball = delivered(gl);
        hit(gl, ball);
        Body flap = flap(gl, name);
        // Flaps whose names end in "R" are approached moving right and all other flaps moving
        // left. The ball starts 1.2 m short of the flap at 12 m/s.
        float dir = name.endsWith("R") ? 1 : -1;
        // Puts the ball back in position every tenth frame (0.2 s), for at most 40 frames, and
        // stops early once the game reacts or the ball's body is gone.
        for (int i = 0; i < 40 && !reacted.getAsBoolean() && ball.body != null; i++) {
            if (i % 10 == 0) {
                ball.body.setTransform(flap.getPosition().x - dir * 1.2f, flap.getPosition().y, 0);
                ball.body.setLinearVelocity(dir * 12, 0);
            }
            run(0.02);
        }
    }

    @Test
    public void flapsKeepTheirContactValues() {
        GameLayer gl = play(320, 260);
        run(2.5);
        // Plays a different effect first, so that the last effect cannot already be the hinge
        // sound before the ball reaches the flap.
        GameManager.se.playEffect(activity, R.raw.hit);
        intoFlap(gl, "2R", () -> GameManager.se.getLastEffect() == R.raw.hingehit);
        assertEquals("a right flap plays the hinge sound", R.raw.hingehit, GameManager.se.getLastEffect());
        CCNode torso = (CCNode) gl.player_bodies[0].getUserData();
        // A left flap is counted as having reacted when either face child, tag 2 or tag 3, becomes
        // visible.
        intoFlap(gl, "6L", () -> torso.getChildByTag(2).getVisible() || torso.getChildByTag(3).getVisible());
        assertTrue("a left flap changes the face", torso.getChildByTag(2).getVisible() || torso.getChildByTag(3).getVisible());
    }

    @Test
    public void ballsAreDeliveredAndCounted() {
        GameLayer gl = play(320, 260);
        MyBall first = delivered(gl);
        assertEquals(1, gl.currentInnings.total_balls);
        // The label counts overs and balls, so the first delivery reads "0.1" and the second reads
        // "0.2".
        assertEquals("0.1", gl.ballLabel.getString());
        run(0.1);
        assertTrue(first.body.getLinearVelocity().x < 0);
        // Sending the unhit ball off the right edge at a low height clears it so that the next
        // ball can be delivered.
        place(first, 500, 40, 5);
        delivered(gl);
        assertEquals("0.2", gl.ballLabel.getString());
    }

    @Test
    public void dragMovesBatThroughMouseJoint() {
        GameLayer gl = play(320, 260);
        // Touching down near the bat creates the mouse joint.
        touch(MotionEvent.ACTION_DOWN, 60, 60);
        assertNotNull(gl.mouseJoint);
        touch(MotionEvent.ACTION_MOVE, 120, 100);
        // Moving to a design y of 100 puts the joint's target near 100 / 32 = 3.125 metres.
        assertEquals(100 / 32f, gl.mouseJoint.getTarget().y, 0.2f);
        run(0.5);
        assertTrue(gl.batBody.getLinearVelocity().len() > 0 || gl.batBody.getPosition().y > 1.7f);
        // Lifting the finger must destroy the joint.
        touch(MotionEvent.ACTION_UP, 120, 100);
        assertNull(gl.mouseJoint);
    }

    @Test
    public void rightEdgeScoresByHeightLeftEdgeFourOrSix() {
        GameLayer gl = play(320, 260);
        // Off the right edge, the height decides the score: 40, 120, 200 and 300 give 1, 2, 4 and
        // 6. Off the left edge, 180 gives a four and 280 gives a six. The running total ends at
        // 23.
        float[][] shots = { { 500, 40 }, { 500, 120 }, { 500, 200 }, { 500, 300 }, { -20, 180 }, { -20, 280 } };
        int[] runs = { 1, 2, 4, 6, 4, 6 };
        int total = 0;
        for (int i = 0; i < shots.length; i++) {
            MyBall b = shot(gl, shots[i][0], shots[i][1]);
            total += runs[i];
            assertEquals(runs[i], b.runs_for_current_shot);
            assertEquals(total, gl.currentInnings.total_runs);
            assertEquals("" + total, gl.runLabel.getString());
            // The run indicator is recognised by its texture rectangle, because sprites made from
            // the same frame share that rectangle.
            String indicator = org.cocos2d.nodes.CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("run_" + runs[i] + ".png").getRect().toString();
            assertTrue(gl.getChildren().stream().anyMatch(c -> c instanceof org.cocos2d.nodes.CCSprite && indicator.equals(((org.cocos2d.nodes.CCSprite) c).getTextureRect().toString())));
        }
        assertEquals(2, gl.currentInnings.total_fours);
        assertEquals(2, gl.currentInnings.total_sixs);
    }

    @Test
    public void sixFiresEffectAndSmiles() {
        GameLayer gl = play(320, 260);
        shot(gl, 500, 300);
        // A six adds a fireworks node with tag 9999, which must be gone after half a second. The
        // smile face, tag 1, must be hidden again within the next three seconds.
        assertTrue(gl.getChildByTag(9999) instanceof CCParticleFireworks);
        CCNode torso = (CCNode) gl.player_bodies[0].getUserData();
        assertTrue(torso.getChildByTag(1).getVisible());
        run(0.5);
        assertNull(gl.getChildByTag(9999));
        run(3);
        assertFalse(torso.getChildByTag(1).getVisible());
    }

    @Test
    public void oneRunShowsMissFace() {
        GameLayer gl = play(320, 260);
        shot(gl, 500, 40);
        CCNode torso = (CCNode) gl.player_bodies[0].getUserData();
        assertTrue(torso.getChildByTag(3).getVisible());
    }
}
