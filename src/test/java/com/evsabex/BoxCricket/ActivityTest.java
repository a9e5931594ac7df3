/*
 * Drives the launcher activity through Android lifecycle calls, key events, dialogs and window
 * focus, and checks how the game's screens, the cocos2d director and saved settings respond. Each
 * test starts from the activity that GameTestBase has already set up, and then reaches a screen by
 * tapping menu tiles or by calling GameManager and CCDirector directly. Robolectric's shadows
 * supply the latest AlertDialog and its message. run() advances the main looper, so the frame loop
 * and any posted work happen between steps. Several tests set static GameManager fields first,
 * because the activity reads or saves those fields.
 */
package com.evsabex.BoxCricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ActivityTest extends GameTestBase {
    /**
     * Reads the message through Robolectric's dialog shadow and converts the CharSequence to a
     * String, so that it can be compared with String literals.
     */
    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    @Test
    public void leavingDuringPlayShowsPausedPopup() {
        GameLayer gl = play(320, 260);
        // A pause in the middle of a game has to set the game's own pause flag. On resume the game
        // then shows popup 1 instead of carrying on, while the director itself keeps running so
        // that the popup can be drawn.
        controller.pause();
        assertTrue(gl.bGamePaused);
        controller.resume();
        assertEquals(1, gl.popup_screen_id);
        assertFalse(CCDirector.sharedDirector().getIsPaused());
    }

    @Test
    public void backInGameAsksBeforeGoingToMenu() {
        GameLayer gl = play(320, 260);
        // Back during play opens a confirmation dialog and pauses the director until the dialog is
        // answered.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit to menu?", message(d));
        assertTrue(CCDirector.sharedDirector().getIsPaused());
        // The negative button must resume the director and leave the same GameLayer running. The
        // positive button, further down, must also resume the director but replace the game with
        // the main menu.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A short frame lets the button's posted work run before the director's paused state is
        // checked.
        run(0.01);
        assertFalse(CCDirector.sharedDirector().getIsPaused());
        run(1);
        assertSame(gl, screen());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(0.01);
        assertFalse(CCDirector.sharedDirector().getIsPaused());
        run(1);
        assertTrue(screen() instanceof MainMenu_w);
    }

    @Test
    public void backOnLevelScreenGoesToMenuAndOnMenuQuits() {
        // The tile at (80, 260) opens the Classic levels screen, where Back leads to the menu and
        // not to a dialog.
        tapAndSettle(80, 260);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(1);
        assertTrue(screen() instanceof MainMenu_w);
        // exitStatus turns System.exit into a captured status, so 0 means that the second Back
        // press asked for a normal exit. The activity must also be finishing, and the director
        // must have no running scene.
        assertEquals(0, exitStatus(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        assertTrue(activity.isFinishing());
        assertNull(CCDirector.sharedDirector().getRunningScene());
    }

    @Test
    public void volumeKeysChangeMusicVolumeOnRelease() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The key-down event is consumed (returns true) but leaves the volume unchanged. Only the
        // key-up event changes the music stream by one step, so 5 becomes 6 on volume up and then
        // 5 again on volume down.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void messagesShowTheirDialogs() {
        // Indexes 3 and 4 are null and are never checked: the loop shows only messages 0, 1, 2 and
        // 5, and compares each with the text at its own index.
        String[] texts = { "You dont have enough coins to unlock this item.", "Do you want to unlock this stadium?",
                "Do you want to unlock this player?", null, null, "Coming soon..." };
        for (int m : new int[] { 0, 1, 2, 5 }) {
            activity.showMessage(m);
            assertEquals(texts[m], message(ShadowAlertDialog.getLatestAlertDialog()));
        }
    }

    @Test
    public void soundSettingIsSavedOnFocusStopAndDestroy() {
        // Each of the three moments (focus change, stop, destroy) is checked with the opposite
        // value of the one before it. That way, a stale saved value cannot pass by accident.
        GameManager.bSound = false;
        activity.onWindowFocusChanged(false);
        assertFalse(GameManager.getGameDataBool(Constants.GDS_BSOUND));
        GameManager.bSound = true;
        activity.onWindowFocusChanged(true);
        assertTrue(GameManager.getGameDataBool(Constants.GDS_BSOUND));
        GameManager.bSound = false;
        controller.pause().stop();
        assertFalse(GameManager.getGameDataBool(Constants.GDS_BSOUND));
        GameManager.bSound = true;
        controller.destroy();
        assertTrue(GameManager.getGameDataBool(Constants.GDS_BSOUND));
    }

    @Test
    public void bannerIsHiddenInMenusAndShownInGame() {
        RelativeLayout layout = activity.findViewById(R.id.linearLayout);
        // The banner must be the layout's second child, and it stays GONE on the main menu and on
        // the levels screen.
        assertSame(activity.adView, layout.getChildAt(1));
        assertEquals(View.GONE, activity.adView.getVisibility());
        tapAndSettle(80, 260);
        assertEquals(View.GONE, activity.adView.getVisibility());
        // The banner only becomes visible once a level tile has started a game.
        tapAndSettle(130, 270);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void splashHandsOverToMainMenu() {
        // State 0 is the splash screen. After about three seconds in all it must hand over to the
        // main menu, which is state 1.
        GameManager.switchState(0);
        run(1);
        assertTrue(screen() instanceof SplashScreenLayer);
        run(2);
        assertTrue(screen() instanceof MainMenu_w);
        assertEquals(1, GameManager.current_state);
    }

    @Test
    public void otherVersionScreensOpenWithThisProgramsNames() {
        // Replaces the scene directly with these menus, without any tiles, and checks that they
        // build and label themselves from the current LevelType.
        CCDirector.sharedDirector().replaceScene(Main_Cric_Menu.scene());
        assertTrue(screen() instanceof Main_Cric_Menu);
        GameManager.LevelType = Constants.RECORD_LEVEL;
        CCDirector.sharedDirector().replaceScene(GameLevels.scene());
        assertTrue(texts().contains("Fastest fifty"));
        // The record-level screen must show exactly twelve labels.
        assertEquals(12, texts().size());
        GameManager.LevelType = Constants.CHALLENGE_LEVEL;
        CCDirector.sharedDirector().replaceScene(GameLevels.scene());
        assertTrue(texts().contains("Easy 10") && texts().contains("Massive 200"));
    }
}
