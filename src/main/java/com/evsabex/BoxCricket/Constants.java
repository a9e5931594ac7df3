/*
 * Collects the game's fixed values as static fields. These cover the font file, level-grid sizes,
 * object type codes, screen state codes, dialog message codes, store item states, coin prices, raw
 * sound resource ids, ad, leaderboard and game identity strings, and the keys under which
 * GameManager stores data in SharedPreferences. GameManager reads the state codes in switchState,
 * preloads the sound ids in setupSounds and uses the key strings in Init, loadGameData and
 * saveGameData.
 */
package com.evsabex.BoxCricket;

public class Constants {

	public final static String GENERAL_FONT = "phagspab.ttf";

	public static final int NO_OF_LEVELS_PER_SCREEN = 4;
	public static final int NO_OF_LEVELS_DISPLAY_PER_ROW = 2;
	public static final int SPACE_REQUIRED_BETWEEN_LEVELS = 10;

	public static final int MAX_STADIUMS = 5;
	public static final int MAX_PLAYERS = 5;

	/**
	 * Object type codes are distinct integers from 0 to 5, so a new code needs a value not already
	 * taken among these.
	 */
	public static final int OBJ_TYPE_BALL = 2;
	public static final int OBJ_TYPE_BAT = 1;
	public static final int OBJ_TYPE_GROUND = 3;
	public static final int OBJ_TYPE_NONE = 0;
	public static final int OBJ_TYPE_HARD_TOP = 4;
	public static final int OBJ_TYPE_HINGE = 5;

	/**
	 * Screen state codes passed to GameManager.switchState, which builds a scene only for
	 * MAIN_MENU, INGAME, LEVEL and LEVEL_SO; it also accepts 0, which has no constant here, for
	 * the splash screen.
	 */
	public static final int STATE_MAIN_MENU = 1;
	public static final int STATE_HELP = 2;
	public static final int STATE_HIGHSCORE = 3;
	public static final int STATE_INGAME = 4;
	public static final int STATE_GAME_PAUSED = 5;
	public static final int STATE_LEVEL = 6;
	public static final int STATE_LEVEL_SO = 7;

	public final static String TESTCLIENTID_ADDAUM = "TestClientId";

	public final static String TESTDEVICE = "YOUR_TEST_DEVICE_ID";

	public final static Boolean TESTAD = false;;
	public final static Boolean SHOW_INMOBI = true;
	public final static Boolean SHOW_ADDAUM = false;
	public final static Boolean SHOW_ADMOB = true;

	public final static int MSG_NO_ENOUGH_COINS = 0;
	public final static int MSG_ASK_TO_UNLOCK_STADIUM = 1;
	public final static int MSG_ASK_TO_UNLOCK_PLAYER = 2;
	public final static int MSG_ASK_FOR_EXIT = 3;
	public final static int MSG_ASK_FOR_EXIT_CURRENT_GAME = 4;
	public final static int MSG_COMING_SOON = 5;

	public static final int STORE_ITEM_LOCKED = 0;
	public static final int STORE_ITEM_UNLOCKED = 1;
	public static final int STORE_ITEM_SELETED = 2;

	public static final int MIN_COINS_FOR_STADIUM = 100;
	public static final int MIN_COINS_FOR_PLAYER = 50;

	/**
	 * Raw resource ids. GameManager.setupSounds preloads every SOUND_ constant and MUSIC_BKG_MENU,
	 * and playSoundEffect and playMusic play them only while sound is on.
	 */
	public final static int SOUND_BTN_CLICK = R.raw.btn_click;
	public final static int SOUND_HIT_NORMAL = R.raw.hit;
	public final static int SOUND_HINGEHIT = R.raw.hingehit;
	public final static int SOUND_HIT_FOUR = R.raw.hitand4;
	public final static int SOUND_OUT = R.raw.out;
	public final static int SOUND_BOWLED = R.raw.wickethit;
	public final static int SOUND_CHEER = R.raw.cheer;
	public final static int SOUND_INGAME_SIX = R.raw.six;
	public final static int SOUND_PICKUP = R.raw.pickup;
	public final static int SOUND_HIGHSCORE = R.raw.highscore;

	public final static int MUSIC_BKG_MENU = R.raw.menu_music;

	public final static String ADDAUM_ID = "YOUR_ADDAUM_ID";
	public final static String ADMOB_ID = "YOUR_ADMOB_ID";

	public final static int INMOBI_BANNER_WIDTH = 320;
	public final static int INMOBI_BANNER_HEIGHT = 50;
	public final static String INMOBI_ID = "YOUR_INMOBI_ID";

	public final static String LeaderBoard_TopScorer = "YOUR_LEADERBOARD_ID";

	/**
	 * Preference key for the sound switch. GameManager.Init reads it through getGameDataBool,
	 * whose default is true, so sound is on when the key has never been written.
	 */
	public static String GDS_BSOUND = "bSoundOn";

	public static String GDS_CH_LVL_PG_NO = "ch_pno";
	public static String GDS_SO_LVL_PG_NO = "so_pno";

	/**
	 * Row indexes into GameManager.LevelNames: 0 gives the names of levels 0 to 19, and 1 gives
	 * those from 20 to the end of LevelStr.
	 */
	public static final int CHALLENGE_LEVEL = 0;
	public static final int RECORD_LEVEL = 1;

	public final static String gameID = "YOUR_GAME_ID";
	public final static String gameSecret = "YOUR_GAME_SECRET";
	public final static String gameName = "Box Cricket";
	public final static String gameKey = "YOUR_GAME_KEY";


	public static final String GD_STR_STATUS_PL1 = "status_pl1";
	public static final String GD_STR_STATUS_PL2 = "status_pl2";
	public static final String GD_STR_STATUS_PL3 = "status_pl3";
	public static final String GD_STR_STATUS_PL4 = "status_pl4";
	public static final String GD_STR_STATUS_PL5 = "status_pl5";
	
	public static final String GD_STR_STATUS_STD1 = "status_std1";
	public static final String GD_STR_STATUS_STD2 = "status_std2";
	public static final String GD_STR_STATUS_STD3 = "status_std3";
	public static final String GD_STR_STATUS_STD4 = "status_std4";
	public static final String GD_STR_STATUS_STD5 = "status_std5";
	
	/**
	 * Keys for the four values that saveGameData writes and loadGameData reads back; a key that
	 * was never written loads as 0.
	 */
	public static final String GD_STR_POINTS_ = "points";
	public static final String GD_STR_CURR_STADIUM_ = "std";
	public static final String GD_STR_CURR_PLAYER_ = "pl";
	public static final String GD_STR_HIGHSCORE_ = "hs";
	public static final String GD_STR_PRF_IMG = "prf_img";
	public static final String GD_STR_PRF_NAME = "prf_name";
	public static final String GD_STR_PRF_STATS = "prf_sts_";
	public static final String GD_STR_PRF_ACHV = "prf_sts_achv_";
	public static final String GD_STR_PRF_ACHV_COUNT = "prf_sts_achv_count";
	
	

}
