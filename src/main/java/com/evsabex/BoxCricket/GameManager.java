/*
 * Keeps the game's shared state in static fields and drives screens, sound and saved data from
 * them. Init must run first: it sets the context, notes whether the device language is Korean,
 * loads sprite sheets, reads saved points, stadium, player and high score, preloads sounds, reads
 * the sound flag and starts menu music. switchState records the previous state, builds the scene
 * for the new one and shows it through a random slide transition made by reflection. Every
 * getGameData and setGameData helper goes through app_preferences, which stays null until
 * loadGameData runs.
 */
package com.evsabex.BoxCricket;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCSlideInBTransition;
import org.cocos2d.transitions.CCSlideInLTransition;
import org.cocos2d.transitions.CCSlideInRTransition;
import org.cocos2d.transitions.CCSlideInTTransition;

public class GameManager {

	/**
	 * Shared by setupSounds, the play methods and loadGameData; Init sets it before calling any of
	 * them.
	 */
	public static Context cntx = null;
	public static boolean bBallCollidedWithBat = false;
	public static boolean bBallCollidedWithGround = false;

	public static int total_poins = 0;
	public static int curr_staduim = 0;
	public static int curr_player = 0;
	public static int highscore = 0;
	public static boolean isKorean = false;
	public static SoundEngine se = SoundEngine.sharedEngine();
	/**
	 * Init appends 4 and 6 on each call and nothing in this class clears the list, so a second
	 * Init leaves each value in it twice.
	 */
	public final static ArrayList<Integer> AVAILABLE_RUN_TO_SHOW_COIN = new ArrayList<Integer>();
	public static final int SHOW_COIN_ON_NUMBER_OF_SAME_SHOT = 3;
	public static boolean ShowWaitPopup = false;

	public static GameMode gameMode;

	public enum GameMode {
		Contest, NetPractice, Challange, SuperOver
	}

	public static GameLayer gl = null;
	/**
	 * switchState copies current_state here before overwriting it, so this holds the screen that
	 * was active just before the latest switch.
	 */
	public static int prev_state;
	public static int current_state;
	public static int musicFile = 0;

	public static int CurrentLevel = 0;

	/**
	 * False until Init reads the saved flag; while it is false, playMusic and playSoundEffect do
	 * nothing.
	 */
	public static boolean bSound = false;

	public static ArrayList<SearchManager.DataResults> m_data = null;
	/**
	 * Each row is one level: short name, full description and short target text. There are 32
	 * rows, indexes 0 to 31, and LevelNames uses only the first column.
	 */
	public static String[][] LevelStr = {
			{ "Easy 10", "Score 10 runs", "10 runs" },
			{ "20 in 20", "Score 20 runs in 20 balls", "20 runs in 3.2 overs" },
			{ "A boundary", "Hit a four in 10 balls", "A four in 1.4 overs" },
			{ "5000 points", "Score 5000 Points", "5000 points" },
			{ "Six + Four", "A six and a four in 10 balls",
					"A 4 and a 6 in 1.4 ov." },
			{ "50 Runs", "Half century in 40 balls", "50 runs in 6.4 overs" },
			{ " A Century", "Score a century", "100 runs" },
			{ "5 Sixes", "Hit 5 sixes", "Hit five 6's" },
			{ "10,000 points", "Achieve 10,000 points", "10,000 points" },
			{ "20 in 10", "Need 20 runs in 10 balls", "20 runs in 1.4 overs" },
			{ "  5 Sixes 5   Fours   in 20",
					"Hit 5 sixes and 5 fours in 20 balls",
					"5 sixes + 5 fours (3.2 ov)" },
			{ "50 in 30", "Score 50 runs in 30 balls", "50 runs in 5 overs" },
			{ "100 in 40", "Score 100 runs in 40 balls",
					"100 runs in 6.4 overs" },
			{ "10 Fours", "Hit 10 Fours", "Hit ten 4’s" },
			{ "10 Sixes", "Hit 10 Sixes", "Hit ten 6’s" },
			{ "20,000 points", "Score 20000 Points", "20,000 points" },
			{ "50 in 20", "Half century in 20 balls", "50 runs in 3.2 overs" },
			{ "150 Runs", "Score 150 Runs", "150 runs" },
			{ "10 Fours  10 Sixes", "Hit 10 Fours and 10 Sixes",
					"Ten 4’s and ten 6’s" },
			{ "Massive 200", "Play for double century", "200 runs" },
			{ "Fastest fifty", "Make fastest fifty in 15 balls",
					"50 runs in 2.3 overs" },
			{ "Fastest century", "Make fastest century in 36 balls",
					"100 runs in 6 overs" },
			{ "Highest runs in One-Day",
					"Break highest individual one-day record of 219 runs",
					"219 runs" },
			{ "Highest runs in Test",
					"Break highest individual test record of 400 runs",
					"400 runs" },
			{ "Maximum fours",
					"Hit 26 fours to break maximum 4’s records in single inning",
					"Hit 26 4’s" },
			{ "Maximum sixes",
					"Hit 16 sixes to break maximum 6’s records in single inning",
					"Hit 16 6’s" },
			{
					"Slowest hundred",
					"Make slowest hundred by playing more than 168 balls",
					"100 runs 28+ overs" },
			{ " 150 by hitting 4s & 6s",
					"Make 150 runs by hitting fours and sixes",
					"150 runs in 4’s and 6’s" },
			{ "A hattrick of four", "Hit 3 continuous boundaries",
					"Three 4’s in a row" },
			{ "A hattrick of sixes", "Hit 3 continuous sixes",
					"Three 6’s in a row" },
			{ "120 balls", "Don't get out until you play 120 balls",
					"Play 20 overs" },
			{ "Massive 1000", "Score 1000 runs", "1000 runs" }, };

	/**
	 * Level names per level type (Constants.CHALLENGE_LEVEL, RECORD_LEVEL): the names in LevelStr
	 * below level 20, then the rest.
	 */
	public static String[][] LevelNames = { levelNames(0, 20), levelNames(20, LevelStr.length) };

	/**
	 * Copies the first column of rows from through to - 1 into a new array of to - from entries,
	 * e.g. levelNames(20, 32) gives 12 names starting with "Fastest fifty". This works only
	 * because static fields initialise in source order and LevelStr comes first. A from larger
	 * than to gives a negative size and throws NegativeArraySizeException.
	 */
	static String[] levelNames(int from, int to) {
		String[] names = new String[to - from];
		for (int i = from; i < to; i++)
			names[i - from] = LevelStr[i][0];
		return names;
	}

	public static int LevelType = 0;

	static void Init(Context _cntx) {
		setCntx(_cntx);

		// isKorean is true only when the default locale's language code is exactly "ko".
		if (Locale.getDefault().getLanguage().equals("ko"))
			isKorean = true;
		else
			isKorean = false;

		current_state = Constants.STATE_MAIN_MENU;
		prev_state = Constants.STATE_MAIN_MENU;

		CCSpriteFrameCache sfc = CCSpriteFrameCache.sharedSpriteFrameCache();
		sfc.addSpriteFrames("ss.plist");
		sfc.addSpriteFrames("ss_menu.plist");
		sfc.addSpriteFrames("ss_level_menu.plist");
		sfc.addSpriteFrames("ss_so_level_menu.plist");

		// Must come before getGameDataBool below, because it is what assigns app_preferences;
		// without it that call would throw a NullPointerException.
		loadGameData();

		setupSounds();

		AVAILABLE_RUN_TO_SHOW_COIN.add(4);
		AVAILABLE_RUN_TO_SHOW_COIN.add(6);

		// A key that was never written yields true, so a fresh install starts with sound on.
		bSound = getGameDataBool(Constants.GDS_BSOUND);

		// Runs after bSound is read; before that, bSound is false and playMusic would skip the
		// music.
		playMusic(Constants.MUSIC_BKG_MENU);

	}

	static Context getCntx() {
		return cntx;
	}

	static void setCntx(Context _cntx) {
		cntx = _cntx;
	}

	/**
	 * Returns a value from 0 to val - 1 using a new Random on each call, e.g. val 4 gives 0, 1, 2
	 * or 3. A val of 0 or less makes nextInt throw IllegalArgumentException.
	 */
	public static int getNewRandomNumber(int val) {
		Random r = new Random();
		int value = r.nextInt(val);
		return value;
	}

	public static void setupSounds() {

		// The menu music and the out sound go through preloadSound; the rest are preloaded as
		// effects for playSoundEffect.
		se.preloadSound(getCntx(), Constants.MUSIC_BKG_MENU);

		se.preloadSound(getCntx(), Constants.SOUND_OUT);

		se.preloadEffect(getCntx(), Constants.SOUND_HIT_NORMAL);
		se.preloadEffect(getCntx(), Constants.SOUND_HIT_FOUR);
		se.preloadEffect(getCntx(), Constants.SOUND_BOWLED);
		se.preloadEffect(getCntx(), Constants.SOUND_CHEER);
		se.preloadEffect(getCntx(), Constants.SOUND_BTN_CLICK);
		se.preloadEffect(getCntx(), Constants.SOUND_INGAME_SIX);
		se.preloadEffect(getCntx(), Constants.SOUND_PICKUP);
		se.preloadEffect(getCntx(), Constants.SOUND_HIGHSCORE);
		se.preloadEffect(getCntx(), Constants.SOUND_HINGEHIT);

	}

	public static void playMusic(int filename) {

		if (bSound == true) {
			musicFile = filename;
			se.playSound(getCntx(), musicFile, true);
		}
	}

	/**
	 * Same call as pauseMusic: the track is only paused, so resumeMusic can continue it.
	 */
	public static void stopMusic() {
		se.pauseSound();
	}

	public static void pauseMusic() {
		se.pauseSound();
	}

	public static void resumeMusic() {
		se.resumeSound();

	}

	public static void playSoundEffect(int filename) {
		if (bSound == true)
			se.playEffect(getCntx(), filename);
	}

	/**
	 * switchState builds each class through a (float, CCScene) constructor found by reflection. A
	 * class added here without that constructor ends in NoSuchMethodException, and the scene is
	 * not replaced.
	 */
	static Class<?>[] transitions = { CCSlideInLTransition.class,
			CCSlideInRTransition.class, CCSlideInTTransition.class,
			CCSlideInBTransition.class };

	/**
	 * States without a case, such as help or paused, leave s null and a transition is still built
	 * around it. State 0 is the splash screen of the entry activity.
	 */
	public static void switchState(int new_state) {

		// prev_state must take the old value before current_state is overwritten.
		prev_state = current_state;
		current_state = new_state;

		CCScene s = null;
		switch (current_state) {
		case 0:
			s = SplashScreenLayer.scene();
			break;
		case Constants.STATE_MAIN_MENU:

			playMusic(Constants.MUSIC_BKG_MENU);

			s = MainMenu_w.scene();
			break;
		case Constants.STATE_INGAME:
			// Any earlier game layer is stripped of its children, detached and cleaned up before a
			// new one is made, so each entry to the game starts from a fresh GameLayer.
			if (gl != null) {
				gl.removeAllChildren(true);
				gl.removeFromParentAndCleanup(true);
				gl = null;
			}

			gl = new GameLayer();
			CCScene scene = CCScene.node();
			scene.addChild(gl);

			s = scene;
			break;
		case Constants.STATE_LEVEL:
			s = LevelsMenu_w.scene();

			break;
		case Constants.STATE_LEVEL_SO:
			s = SO_LevelsMenu_w.scene();

			break;

		}

		try {
			// Picks index 0 to 3 at random, then builds that transition around s with a 0.5 second
			// duration. Any reflective failure is only printed, and the current scene stays on
			// screen.
			Class<?> transition = transitions[getNewRandomNumber(transitions.length)];
			Constructor<?> c = transition
					.getConstructor(float.class, CCScene.class);
			CCScene s1 = (CCScene) c.newInstance(.5f, s);
			CCDirector.sharedDirector().replaceScene(s1);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears the four values in memory only; saveGameData must run for the zeros to be stored.
	 */
	public static void resetGameData() {
		total_poins = 0;
		curr_player = 0;
		curr_staduim = 0;
		highscore = 0;
	}

	/**
	 * Shuffles in place, Fisher-Yates style: each position from the end down swaps with a random
	 * index at or below it. For length 3, i = 2 picks from 0..2 and then i = 1 picks from 0..1;
	 * the final step at i = 0 swaps an element with itself.
	 */
	static void shuffleArray(int[] ar) {
		Random rnd = new Random();
		for (int i = ar.length - 1; i >= 0; i--) {
			int index = rnd.nextInt(i + 1);
			// Simple swap
			int a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;
		}
	}

	public static String getGameDataString(String value) {

		// A key that was never written returns a single space, not null.
		String val = app_preferences.getString(value, " ");
		return val;
	}

	public static int getGameDataInt(String value) {

		int val = app_preferences.getInt(value, 0);
		return val;
	}

	public static float getGameDataFloat(String value) {
		float val = app_preferences.getFloat(value, 0.0f);
		return val;
	}

	public static void setGameDataString(String key, String value) {
		final SharedPreferences.Editor prefsPrivateEditor = app_preferences
				.edit();
		prefsPrivateEditor.putString(key, value);
		prefsPrivateEditor.commit();
	}

	public static void setGameDataInt(String key, int value) {
		final SharedPreferences.Editor prefsPrivateEditor = app_preferences
				.edit();
		prefsPrivateEditor.putInt(key, value);
		prefsPrivateEditor.commit();

	}

	public static void setGameDataFloat(String key, float value) {
		final SharedPreferences.Editor prefsPrivateEditor = app_preferences
				.edit();
		prefsPrivateEditor.putFloat(key, value);
		prefsPrivateEditor.commit();

	}

	public static boolean getGameDataBool(String value) {

		boolean val = app_preferences.getBoolean(value, true);

		return val;
	}

	public static void setGameDataBool(String key, boolean value) {
		final SharedPreferences.Editor prefsPrivateEditor = app_preferences
				.edit();
		prefsPrivateEditor.putBoolean(key, value);
		prefsPrivateEditor.commit();
	}

	/**
	 * Null until loadGameData assigns the default preferences.
	 */
	public static SharedPreferences app_preferences;

	/**
	 * Each setGameDataInt commits on its own, and the last edit has no changes, so its commit
	 * stores nothing new.
	 */
	public static void saveGameData() {
		setGameDataInt(Constants.GD_STR_POINTS_, total_poins);
		setGameDataInt(Constants.GD_STR_CURR_STADIUM_, curr_staduim);
		setGameDataInt(Constants.GD_STR_CURR_PLAYER_, curr_player);
		setGameDataInt(Constants.GD_STR_HIGHSCORE_, highscore);

		final SharedPreferences.Editor prefsPrivateEditor = app_preferences
				.edit();
		prefsPrivateEditor.commit();
	}

	public static void loadGameData() {
		// Reads the context's default preferences, so cntx must already be set; missing keys load
		// as 0.
		app_preferences = PreferenceManager
				.getDefaultSharedPreferences(getCntx());

		total_poins = getGameDataInt(Constants.GD_STR_POINTS_);
		curr_staduim = getGameDataInt(Constants.GD_STR_CURR_STADIUM_);
		curr_player = getGameDataInt(Constants.GD_STR_CURR_PLAYER_);
		highscore = getGameDataInt(Constants.GD_STR_HIGHSCORE_);

	}

}
