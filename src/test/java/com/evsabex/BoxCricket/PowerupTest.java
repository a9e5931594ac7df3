package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

/** A hit ball that meets the pickup (at 400, 220 on the screen) starts the power the game offered. */
public class PowerupTest extends GameTestBase {
    GameLayer gl;

    void pickUp(GameLayer.Powerup power) {
        gl.powerLevel = power;
        MyBall ball = delivered(gl);
        hit(gl, ball);
        place(ball, 400, 220, 0);
        assertEquals(power, gl.powerCurrent);
        place(ball, 500, 40, 5);
    }

    void contest() { gl = play(320, 260); }

    /** The flap sprites by flap name. */
    CCSprite flap(String name) {
        Array<Body> bodies = new Array<Body>();
        gl.world.getBodies(bodies);
        for (Body b : bodies)
            if (b.getUserData() instanceof CCSprite && name.equals(((CCSprite) b.getUserData()).getUserData())) return (CCSprite) b.getUserData();
        return null;
    }

    @Test
    public void rainsTurnEveryScoringShotToFourOrSix() {
        contest();
        pickUp(GameLayer.Powerup.Four_Rain);
        assertTrue(texts().contains("Its raining four\u2019s for an over!"));
        assertEquals(4, shot(gl, 500, 40).runs_for_current_shot);
        run(5);
        assertFalse("the banner goes", texts().contains("Its raining four\u2019s for an over!"));
        gl.powerCurrent = GameLayer.Powerup.No_Power;
        pickUp(GameLayer.Powerup.Six_Rain);
        assertEquals(6, shot(gl, 500, 120).runs_for_current_shot);
    }

    @Test
    public void multipliersMultiplyRuns() {
        contest();
        pickUp(GameLayer.Powerup.SIX_TIMES_RUNS);
        assertEquals("the pickup ball's single counts six times", 6, gl.currentInnings.total_runs);
        shot(gl, 500, 120);
        assertEquals(18, gl.currentInnings.total_runs);
    }

    @Test
    public void flapChangeMakesOnesAndTwosBoundaries() {
        contest();
        pickUp(GameLayer.Powerup.FLAP_CHANGE);
        CCSprite four = CCSprite.sprite("4right_1.png", true);
        assertEquals(four.getTextureRect().toString(), flap("1R").getTextureRect().toString());
        assertEquals(4, shot(gl, 500, 40).runs_for_current_shot);
        assertEquals(6, shot(gl, 500, 120).runs_for_current_shot);
    }

    @Test
    public void shufflerRemapsFlapRuns() {
        contest();
        pickUp(GameLayer.Powerup.Shuffler);
        int[] runs = { 1, 2, 4, 6, 4, 6 };
        assertEquals(runs[gl.transrunBlocks[0]], shot(gl, 500, 40).runs_for_current_shot);
        assertEquals(runs[gl.transrunBlocks[5]], shot(gl, -20, 280).runs_for_current_shot);
    }

    @Test
    public void randomiserAndFlapHideFadeFlapsOutOfPlay() {
        contest();
        pickUp(GameLayer.Powerup.Randomiser);
        CCSprite faded = flap(gl.randomizerFlap);
        assertEquals(50, faded.getOpacity());
        gl.powerCurrent = GameLayer.Powerup.No_Power;
        pickUp(GameLayer.Powerup.FLAP_HIDE);
        for (String f : new String[] { "1R", "2R", "4R", "6R", "4L", "6L" }) assertEquals(80, flap(f).getOpacity());
    }

    @Test
    public void oneUpSavesTheNextWicket() {
        contest();
        pickUp(GameLayer.Powerup.One_Up);
        assertEquals(1, gl.currentInnings.life);
        bowl(gl, delivered(gl));
        assertEquals(0, gl.currentInnings.life);
        assertEquals(0, gl.popup_screen_id);
        bowl(gl, delivered(gl));
        assertEquals(2, gl.popup_screen_id);
    }

    @Test
    public void noStumpsForSixPowerBallsThenUndone() {
        contest();
        pickUp(GameLayer.Powerup.No_Stumps);
        assertFalse(gl.stumpMiddle.getVisible());
        for (int i = 0; i < 6; i++) {
            MyBall b = delivered(gl);
            assertTrue(b.IsPowerBall || i > 0);
            place(b, 500, 40, 5);
        }
        assertEquals(0, gl.currentInnings.total_wicket);
        delivered(gl);
        assertTrue(gl.stumpMiddle.getVisible());
    }

    /** The speed of a ball the bat has just sent right at 5 m/s, once the game's frame code has seen the hit. */
    float speedAfterHit() {
        MyBall b = delivered(gl);
        run(0.05);
        b.body.setTransform(10, 8, 0);
        b.body.setLinearVelocity(5, 0);
        b.bCollidedWithBat = true;
        run(0.05);
        return b.body.getLinearVelocity().x;
    }

    @Test
    public void powerBatSpeedsHitsInChallengeOnly() {
        gl = ChallengeTest.level(10);
        while (gl.bShowHelp) tap(240, 160);
        pickUp(GameLayer.Powerup.Power_Bat);
        assertEquals(7, speedAfterHit(), 0.05);
        GameManager.switchState(1);
        run(1);
        contest();
        pickUp(GameLayer.Powerup.Power_Bat);
        assertEquals(5, speedAfterHit(), 0.05);
    }

    @Test
    public void iBallAddsABall() {
        gl = ChallengeTest.level(2);
        while (gl.bShowHelp) tap(240, 160);
        pickUp(GameLayer.Powerup.iBall);
        assertEquals(11, gl.ballTarget);
        assertTrue(texts().contains("An extra ball will do the trick!"));
    }
}
