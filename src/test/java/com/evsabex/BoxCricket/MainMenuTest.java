package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import org.junit.Test;

public class MainMenuTest extends GameTestBase {
    @Test
    public void startShowsMenuWithMusic() {
        run(5);
        assertTrue(screen() instanceof MainMenu_w);
        assertEquals(1, GameManager.current_state);
        assertTrue(GameManager.bSound);
        assertEquals(R.raw.menu_music, GameManager.se.getSound());
        assertFalse(GameManager.se.isSoundPaused());
        assertEquals(8, nodes(CCSpNode.class).size());
    }

    @Test
    public void classicTileOpensChallengeLevels() {
        tapAndSettle(80, 260);
        assertTrue(screen() instanceof LevelsMenu_w);
        assertEquals(6, GameManager.current_state);
        assertEquals(GameManager.GameMode.Challange, GameManager.gameMode);
    }

    @Test
    public void contestTileStartsContestGame() {
        tapAndSettle(320, 260);
        assertTrue(screen() instanceof GameLayer);
        assertEquals(4, GameManager.current_state);
        assertEquals(GameManager.GameMode.Contest, GameManager.gameMode);
    }
}
