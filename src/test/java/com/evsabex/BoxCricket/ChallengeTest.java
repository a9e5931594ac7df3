/*
 * Checks Challenge mode: how a level starts, how its targets are judged, and how clears and
 * failures are saved and shown. Most tests either start a level directly through level() or reach
 * it by tapping tiles. They then play by moving the ball with the base helpers, or they set
 * innings totals and call CheckLevelClear through clear(). Results are read from popup_screen_id,
 * on-screen labels and saved game data such as "levelno-Challange-0".
 */
package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import org.junit.Test;

public class ChallengeTest extends GameTestBase {
    /** A Challenge game of that level, started as the level screen starts it. */
    static GameLayer level(int level) {
        GameManager.gameMode = GameManager.GameMode.Challange;
        GameManager.CurrentLevel = level;
        // Levels 0 to 19 get LevelType 0 and levels from 20 up get LevelType 1. That split is why
        // level 17 and level 27 below are judged by different rules.
        GameManager.LevelType = level < 20 ? 0 : 1;
        // State 4 builds the game, and the one-second run lets it appear before GameManager.gl is
        // read.
        GameManager.switchState(4);
        run(1);
        return GameManager.gl;
    }

    /**
     * Overwrites all five totals each time, so earlier play or an earlier call cannot leak into
     * the check.
     */
    static boolean clear(GameLayer gl, int runs, int balls, int fours, int sixes, int wickets) {
        gl.currentInnings.total_runs = runs;
        gl.currentInnings.total_balls = balls;
        gl.currentInnings.total_fours = fours;
        gl.currentInnings.total_sixs = sixes;
        gl.currentInnings.total_wicket = wickets;
        return gl.CheckLevelClear();
    }

    @Test
    public void levelInfoThenTargetReachedClearsAndSaves() {
        tapAndSettle(80, 260);
        // The tile at (130, 270) on the levels screen starts level 0.
        tapAndSettle(130, 270);
        GameLayer gl = GameManager.gl;
        assertEquals(0, GameManager.CurrentLevel);
        // The first tap hides the help and shows the level's target. The second tap starts play.
        tap(240, 160);
        assertTrue(texts().contains("Score 10 runs"));
        tap(240, 160);
        // The six leaves the total at 6 of the 10 needed, so no popup appears yet. The four then
        // makes 10 runs and brings up the clear popup, id 4.
        shot(gl, 500, 300);
        assertEquals(0, gl.popup_screen_id);
        shot(gl, 500, 200);
        assertEquals(4, gl.popup_screen_id);
        assertTrue(texts().contains("Level Clear!"));
        run(1);
        // The button at (154, 110) on the clear popup saves the level as cleared and returns to
        // the levels screen, where tile 0 gains two child sprites.
        tapAndSettle(154, 110);
        assertEquals(1, GameManager.getGameDataInt("levelno-Challange-0"));
        assertTrue(screen() instanceof LevelsMenu_w);
        assertEquals(2, ((LevelsMenu_w) screen()).items[0].spr1.getChildren().size());
    }

    @Test
    public void clearedLevelLeftByHomeIsSaved() {
        GameLayer gl = level(0);
        while (gl.bShowHelp) tap(240, 160);
        shot(gl, 500, 300);
        shot(gl, 500, 200);
        run(1);
        // The button at (240, 110) leaves for the main menu instead, and the clear must still have
        // been saved.
        tapAndSettle(240, 110);
        assertEquals(1, GameManager.getGameDataInt("levelno-Challange-0"));
        assertTrue(screen() instanceof MainMenu_w);
    }

    @Test
    public void usingUpTheBallsFailsAndReplayShowsTargetAgain() {
        GameLayer gl = level(2);
        while (gl.bShowHelp) tap(240, 160);
        // Ten balls are delivered and moved off the field without the bat hitting them, which uses
        // up every ball with no runs.
        for (int i = 0; i < 10; i++) place(delivered(gl), 500, 40, 5);
        assertTrue(texts().contains("10/10"));
        run(0.5);
        assertEquals(5, gl.popup_screen_id);
        assertTrue(texts().contains("Level Failed!"));
        run(1);
        // Replaying shows the level's help again with its target, rather than going straight into
        // play.
        tap(154, 110);
        run(1);
        assertTrue(gl.bShowHelp);
        assertTrue(texts().contains("Hit a four in 10 balls"));
    }

    @Test
    public void runScoreFourSixAndWicketTargets() {
        GameLayer gl = level(0);
        assertTrue(clear(gl, 10, 5, 0, 0, 0));
        assertFalse(clear(gl, 9, 5, 0, 0, 0));
        assertFalse("a wicket fails the level", clear(gl, 10, 5, 0, 0, 1));
        gl = level(3);
        assertTrue("5000 points: 50 runs off 40 balls is 125 x 50", clear(gl, 50, 40, 0, 0, 0));
        // By the same reckoning, 50 runs off 60 balls is about 83.3 x 50, or roughly 4167 points,
        // which falls short of 5000.
        assertFalse(clear(gl, 50, 60, 0, 0, 0));
        gl = level(4);
        assertTrue(clear(gl, 10, 5, 1, 1, 0));
        // Level 4 needs at least one four and at least one six, and 10 runs are not enough without
        // both.
        assertFalse(clear(gl, 10, 5, 1, 0, 0));
        assertFalse(clear(gl, 10, 5, 0, 1, 0));
    }

    @Test
    public void recordLevelRules() {
        GameLayer gl = level(27);
        // Level 27 counts only runs from boundaries. Fifteen fours and fifteen sixes make 60 + 90
        // = 150 and clear the level, while twenty fours and ten sixes make 80 + 60 = 140 and fail,
        // even with 200 runs.
        assertTrue("150 in boundaries", clear(gl, 150, 50, 15, 15, 0));
        assertFalse(clear(gl, 200, 50, 20, 10, 0));
        gl = level(17);
        assertTrue("150 runs below level 20 counts every run", clear(gl, 150, 50, 0, 0, 0));
        gl = level(26);
        assertTrue("slowest hundred", clear(gl, 100, 169, 0, 0, 0));
        // For the slowest hundred, 169 balls clears and 168 does not.
        assertFalse(clear(gl, 100, 168, 0, 0, 0));
        gl = level(30);
        // Level 30 clears at 120 balls even with no runs, while 500 runs in 119 balls does not
        // clear.
        assertTrue(clear(gl, 0, 120, 0, 0, 0));
        assertFalse(clear(gl, 500, 119, 0, 0, 0));
    }

    @Test
    public void hattrickOfFoursNeedsThreeInARow() {
        GameLayer gl = level(28);
        while (gl.bShowHelp) tap(240, 160);
        shot(gl, 500, 200);
        shot(gl, 500, 200);
        // A single between boundaries resets the four-in-a-row counter to zero.
        shot(gl, 500, 40);
        assertEquals(0, gl.currentInnings.hat_trik_counter4);
        shot(gl, 500, 200);
        shot(gl, 500, 200);
        assertEquals(0, gl.popup_screen_id);
        // Two fours after the reset are not enough. A third, hit off the left edge, completes the
        // run and clears the level.
        shot(gl, -20, 180);
        assertEquals(4, gl.popup_screen_id);
    }
}
