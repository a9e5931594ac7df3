/*
 * Checks the main menu: what it shows at start, how saved sound settings are applied, and what
 * each tile leads to, including an external store page and a full exit. Tiles are CCSpNode objects
 * with two face sprites. shows() identifies a face by comparing its texture rectangle with the
 * rectangle of a named frame from the shared frame cache. Results are read from the running
 * screen, GameManager's state and sound fields, the sound engine, saved game data and
 * Robolectric's record of started activities.
 */
package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.Test;

public class MainMenuTest extends GameTestBase {
    /** Whether one of the tile's faces is that frame. */
    static boolean shows(CCSpNode tile, String frame) {
        // Sprites made from one frame share its rectangle, so comparing rectangles tells which
        // frame a face shows.
        String rect = CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(frame).getRect().toString();
        return rect.equals(tile.spr1.getTextureRect().toString()) || rect.equals(tile.spr2.getTextureRect().toString());
    }

    @Test
    public void startShowsMenuWithMusic() {
        run(5);
        assertTrue(screen() instanceof MainMenu_w);
        assertEquals(1, GameManager.current_state);
        assertTrue(GameManager.bSound);
        assertEquals(R.raw.menu_music, GameManager.se.getSound());
        assertFalse(GameManager.se.isSoundPaused());
        // The menu is built from eight tiles.
        assertEquals(8, nodes(CCSpNode.class).size());
    }

    @Test
    public void savedSoundOffIsKeptAtStart() {
        // The first activity is taken all the way down before the setting is saved, so that its
        // own save on stop and destroy cannot overwrite the saved false.
        controller.pause().stop().destroy();
        GameManager.setGameDataBool(Constants.GDS_BSOUND, false);
        org.robolectric.Robolectric.buildActivity(BoxCricketActivity.class).setup();
        assertFalse(GameManager.bSound);
        assertTrue(GameManager.se.isSoundPaused());
        assertTrue(shows(((MainMenu_w) screen()).spN_sound, "w_sound_1_off.png"));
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

    @Test
    public void helpAreaShowsOverlayAndNextTouchOnlyHidesIt() {
        MainMenu_w menu = (MainMenu_w) screen();
        // A tap in the help area shows the overlay. The next tap, even on the contest tile, only
        // hides it and leaves the menu in state 1.
        tapAndSettle(80, 60);
        assertTrue(menu.menu_help.getVisible());
        tapAndSettle(320, 260);
        assertFalse(menu.menu_help.getVisible());
        assertSame(menu, screen());
        assertEquals(1, GameManager.current_state);
    }

    @Test
    public void moreGamesOpensStorePage() {
        tapAndSettle(214, 160);
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The tile at (214, 160) must start a VIEW intent that opens the store listing.
        assertTrue(i.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void soundTileTurnsSoundOffAndOn() {
        MainMenu_w menu = (MainMenu_w) screen();
        tapAndSettle(315, 160);
        assertFalse(GameManager.bSound);
        assertTrue(GameManager.se.isSoundPaused());
        assertTrue(shows(menu.spN_sound, "w_sound_1_off.png"));
        // Turning sound off must swap the tile's face in place rather than add a second tile at
        // (315, 160).
        assertEquals(1, nodes(CCSpNode.class).stream().filter(n -> n.getPosition().x == 315 && n.getPosition().y == 160).count());
        tapAndSettle(315, 160);
        assertTrue(GameManager.bSound);
        assertFalse(GameManager.se.isSoundPaused());
    }

    @Test
    public void exitSavesAndEndsBeforeExiting() {
        GameManager.highscore = 42;
        GameManager.bSound = false;
        // A plain tap is used here because the exit tile ends the program. The exit must end the
        // scene and save the high score and sound setting before System.exit(0) is called.
        assertEquals(0, exitStatus(() -> tap(420, 160)));
        assertNull(CCDirector.sharedDirector().getRunningScene());
        assertEquals(42, GameManager.getGameDataInt(Constants.GD_STR_HIGHSCORE_));
        assertFalse(GameManager.getGameDataBool(Constants.GDS_BSOUND));
    }

    @Test
    public void netPracticeAndSuperOverTiles() {
        tapAndSettle(395, 56);
        assertTrue(screen() instanceof SO_LevelsMenu_w);
        assertEquals(7, GameManager.current_state);
        // Switching back to state 1 returns to the menu, so that the Net Practice tile can be
        // tapped next.
        GameManager.switchState(1);
        run(1);
        tapAndSettle(242, 56);
        assertEquals(GameManager.GameMode.NetPractice, GameManager.gameMode);
        assertTrue(screen() instanceof GameLayer);
    }
}
