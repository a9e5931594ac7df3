package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import org.cocos2d.nodes.CCLabel;
import org.junit.Test;

public class SuperOverTest extends GameTestBase {
    @Test
    public void matchingRunsTickTargetsAndAllSixClear() {
        tapAndSettle(395, 56);
        GameLayer gl = play(300, 270);
        assertEquals(GameManager.GameMode.SuperOver, GameManager.gameMode);
        assertEquals(1, GameManager.CurrentLevel);
        float y = gl.runLabel.getPosition().y;
        assertTrue("run total on screen", y > 0 && y < 320 && gl.ballLabel.getPosition().y == y);
        int[] targets = { 1, 1, 2, 1, 1, 1 };
        for (int i = 0; i < 6; i++)
            assertEquals("" + targets[i], ((CCLabel) gl.ballIndicators[i].getChildByTag(1)).getString());
        shot(gl, 500, 120);
        assertTrue(gl.ballIndicators[2].getChildByTag(2).getVisible());
        assertFalse(gl.ballIndicators[0].getChildByTag(2).getVisible());
        for (int i = 0; i < 4; i++) shot(gl, 500, 40);
        assertEquals(0, gl.popup_screen_id);
        shot(gl, 500, 40);
        assertEquals(4, gl.popup_screen_id);
        run(1);
        tapAndSettle(154, 110);
        assertEquals(1, GameManager.getGameDataInt("levelno-SuperOver-1"));
        assertTrue(screen() instanceof SO_LevelsMenu_w);
    }

    @Test
    public void unmatchedRunFailsUnlessExtraBallShows() {
        tapAndSettle(395, 56);
        GameLayer gl = play(130, 270);
        gl.extraBallIndicator.setVisible(true);
        shot(gl, 500, 300);
        assertEquals(0, gl.popup_screen_id);
        assertFalse(gl.extraBallIndicator.getVisible());
        shot(gl, 500, 300);
        assertEquals(5, gl.popup_screen_id);
        assertTrue(texts().contains("Level Failed!"));
    }
}
