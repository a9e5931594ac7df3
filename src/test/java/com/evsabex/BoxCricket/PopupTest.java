package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

/** The pause and out popups: their buttons sit at (154, 110), (240, 110) and (326, 110) once slid in. */
public class PopupTest extends GameTestBase {
    @Test
    public void pauseThenResumeGoesOnPlaying() {
        GameLayer gl = play(320, 260);
        delivered(gl);
        tap(60, 177);
        assertEquals(1, gl.popup_screen_id);
        assertTrue(gl.popupLayer.isRunning() && gl.bGamePaused);
        int balls = gl.currentInnings.total_balls;
        run(4);
        assertEquals(balls, gl.currentInnings.total_balls);
        assertFalse("the interstitial's failed load resumes the director", CCDirector.sharedDirector().getIsPaused());
        tap(154, 110);
        run(1);
        assertEquals(0, gl.popup_screen_id);
        assertFalse(gl.bGamePaused);
        assertNull(gl.popupLayer);
        delivered(gl);
        assertEquals(balls + 1, gl.currentInnings.total_balls);
    }

    @Test
    public void homeGoesToMainMenu() {
        GameLayer gl = play(320, 260);
        tap(60, 177);
        run(1);
        tapAndSettle(240, 110);
        assertTrue(screen() instanceof MainMenu_w);
        assertEquals(1, GameManager.current_state);
    }

    @Test
    public void soundButtonTogglesSound() {
        GameLayer gl = play(320, 260);
        tap(60, 177);
        run(1);
        tap(326, 110);
        assertFalse(GameManager.bSound);
        assertTrue(GameManager.se.isSoundPaused());
        tap(326, 110);
        assertTrue(GameManager.bSound);
        assertEquals(R.raw.menu_music, GameManager.se.getSound());
        assertFalse(GameManager.se.isSoundPaused());
    }

    @Test
    public void outThenReplayResetsInnings() {
        GameLayer gl = play(320, 260);
        shot(gl, 500, 200);
        MyBall b = delivered(gl);
        bowl(gl, b);
        assertEquals(2, gl.popup_screen_id);
        run(1);
        assertTrue(texts().contains("4"));
        assertTrue(texts().contains("200"));
        assertTrue(texts().contains("800"));
        assertEquals("Best 4", gl.highscoreLabel.getString());
        assertEquals(4, GameManager.getGameDataInt(Constants.GD_STR_HIGHSCORE_));
        tap(154, 110);
        run(1);
        assertEquals(0, gl.popup_screen_id);
        assertEquals(0, gl.currentInnings.total_runs);
        assertEquals(0, gl.currentInnings.total_balls);
        delivered(gl);
        assertEquals(1, gl.currentInnings.total_balls);
    }

    @Test
    public void netPracticeStartsAtOnceAndItsOutSaysSo() {
        tapAndSettle(242, 56);
        GameLayer gl = GameManager.gl;
        assertEquals(GameManager.GameMode.NetPractice, GameManager.gameMode);
        tap(240, 160);
        assertFalse("no level info in net practice", gl.bShowHelp);
        MyBall b = delivered(gl);
        run(0.1);
        assertNotEquals("the machine's nozzle aims", 0, gl.bm_base.getChildByTag(1).getChildByTag(1).getRotation(), 0.01);
        assertTrue(b.body.getLinearVelocity().x < 0);
        bowl(gl, b);
        assertEquals(5, gl.popup_screen_id);
        assertTrue(texts().contains("You are out!"));
    }
}
