/*
 * Builds the main menu layer with a centered background, three mode buttons in a row, an exit
 * button and a sound toggle. Each button calls back into a public method of this class by name.
 * The mode callbacks write the game mode, and for the level screen the level type, into
 * GameManager's static fields before asking it to switch state, so those values are set when the
 * next screen starts. The sound toggle flips GameManager.bSound and swaps its button image, and
 * init picks the image from the current flag so an earlier off setting shows when the menu is
 * rebuilt.
 */
package com.evsabex.BoxCricket;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Main_Cric_Menu extends CCLayer {
	
	private CCMenuItemImage challengePlayItem;
	private CCMenuItemImage recordPlayItem;
	
	CCMenuItemImage classicPlayItem;
	CCMenuItemImage _mitem_moregames;
	CCMenuItemImage mitem_exit;
	CCMenuItemImage mitem_store;
	CCMenuItemImage mitem_highscore;	
	CCMenuItemImage highscore;
	CCMenu mainmenu1;
	CCMenu mainmenu2;
	
	int velocityx,velocityy;
	CCSprite sixfouresprite;
    CCSprite overlayer,peoplemoving1,peoplemoving2;
	CCSprite layer1sprite;
	CCMenuItemImage sound;
	Object rotatesounditem;
	
	final int PLAYMENU_OFFSET_Y_CENTER_POSITION = 40;
	final int SCORE_EXIT_MENU_OFFSET_X_CENTER_POSITION = 100;
	final int SCORE_EXIT_MENU_OFFSET_Y_CENTER_POSITION = 125;
	final int SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION = 45;
	final int SOUND_MENU_OFFSET_X_RIGHT_TOP_POSITION = 25;
	CGSize size;
			
	/**
	 * Wraps a fresh menu layer in its own scene for the director to run.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new Main_Cric_Menu();
		scene.addChild(layer);
		return scene;
	}
	
	/**
	 * The window size must be read before init, because init positions every sprite and menu
	 * relative to it.
	 */
	protected Main_Cric_Menu() {
		super();
        size = CCDirector.sharedDirector().winSize();
        setIsTouchEnabled(true);
		init();
	}

	public void init() {
		
		layer1sprite=CCSprite.sprite("menu-bg.png");
		layer1sprite.setPosition(size.width/2, size.height/2);
		addChild(layer1sprite);
		
		//Play Classic
		classicPlayItem = CCMenuItemImage.item("classic_2.png","classic_1.png",this,"ClassicPlaygamefunction");
		// The last argument is the callback's method name as a string, so renaming
		// ClassicPlaygamefunction without changing this string leaves the button calling nothing.
		CCMenu mainmenu1  = CCMenu.menu(classicPlayItem);
		// The three mode menus share one y, the offset of 40 minus 40, which is the vertical
		// center. Their x values step 160 apart: classic at center plus 160, challenge at center,
		// record at center minus 160.
		mainmenu1.setPosition(CGPoint.ccp(size.width/2 + 160, size.height/2 + PLAYMENU_OFFSET_Y_CENTER_POSITION - 40));
		
		
		//Play Challenge
		challengePlayItem = CCMenuItemImage.item("play_2.png","play_1.png",this,"ChallengePlaygamefunction");
		CCMenu mainmenu2  = CCMenu.menu(challengePlayItem);
		mainmenu2.setPosition(CGPoint.ccp(size.width/2, size.height/2 + PLAYMENU_OFFSET_Y_CENTER_POSITION - 40));
		
		//Play Record
		recordPlayItem = CCMenuItemImage.item("challenge_1.png","challenge_2.png",this,"RecordPlaygamefunction");
		CCMenu mainmenu6  = CCMenu.menu(recordPlayItem);
		mainmenu6.setPosition(CGPoint.ccp(size.width/2 - 160, size.height/2 + PLAYMENU_OFFSET_Y_CENTER_POSITION - 40));
		
		// Exit Item
		mitem_exit= CCMenuItemImage.item("btn_exit.png","btn_exit_up.png",this,"gotoExit");
		CCMenu mainmenu3  = CCMenu.menu(mitem_exit);
		// Sits 100 right of and 125 below the screen center.
		mainmenu3.setPosition(CGPoint.ccp(size.width/2 + SCORE_EXIT_MENU_OFFSET_X_CENTER_POSITION, size.height/2 - SCORE_EXIT_MENU_OFFSET_Y_CENTER_POSITION));
		
		//Sound
		sound = CCMenuItemImage.item("sound-on.png","sound-on.png",this,"Sound_on_off_fun");
		// Both images start as sound-on.png, and the normal image is replaced after the menus are
		// added, according to GameManager.bSound.
		CCMenu mainmenu7  = CCMenu.menu(sound);
		// The position is measured from the top-right corner, so on an 800 by 480 window the
		// toggle lands at (775, 435).
		mainmenu7.setPosition(CGPoint.ccp(size.width - SOUND_MENU_OFFSET_X_RIGHT_TOP_POSITION, size.height - SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION));
		
		//Adding All Menus
        addChild(mainmenu1);
        addChild(mainmenu2);
        addChild(mainmenu6);
        addChild(mainmenu3);
        addChild(mainmenu7);
        
        if(GameManager.bSound)
        {
			sound.setNormalImage(CCSprite.sprite("sound-on.png"));
        }
        else
        {
			sound.setNormalImage(CCSprite.sprite("sound-off.png"));
        }
	}
	
	/**
	 * Classic play goes straight into gameplay in Contest mode, skipping the level screen.
	 */
	public void ClassicPlaygamefunction(Object sender){
		GameManager.gameMode = GameManager.GameMode.Contest;
		GameManager.playSoundEffect(R.raw.btn_click);
		GameManager.switchState(Constants.STATE_INGAME);
	}
	
	/**
	 * Challenge and record both use Challange mode and the level screen, and differ only in
	 * LevelType: 0 here, 1 for record.
	 */
	public void ChallengePlaygamefunction(Object sender){
		GameManager.gameMode = GameManager.GameMode.Challange;
		GameManager.LevelType = 0;		
		GameManager.playSoundEffect(R.raw.btn_click);
		GameManager.switchState(Constants.STATE_LEVEL);
	}
	
	public void RecordPlaygamefunction(Object sender){
		GameManager.gameMode = GameManager.GameMode.Challange;
		GameManager.LevelType = 1;		
		GameManager.playSoundEffect(R.raw.btn_click);
		GameManager.switchState(Constants.STATE_LEVEL);
	}
	
	public void gotoHighScore(Object sender){
		GameManager.playSoundEffect(R.raw.btn_click);
	}

	/**
	 * Hands the exit question to the hosting activity; the cast requires GameManager's context to
	 * be a BoxCricketActivity.
	 */
	public void gotoExit(Object sender){	
		
		((BoxCricketActivity) GameManager.getCntx()).showMessage(Constants.MSG_ASK_FOR_EXIT);
	}

	/**
	 * Turning sound on restarts the menu music, and turning it off stops the music, so the flag,
	 * the music and the button image change together.
	 */
	public void Sound_on_off_fun(Object sender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		if(!GameManager.bSound)
		{
			GameManager.bSound = true;
			GameManager.playMusic(R.raw.menu_music);
			sound.setNormalImage(CCSprite.sprite("sound-on.png"));
		}
		else
		{
			GameManager.bSound = false;
			GameManager.stopMusic();	
			sound.setNormalImage(CCSprite.sprite("sound-off.png"));
		}
		
	}
	
	public void helpfunction(Object sender){
		GameManager.playSoundEffect(R.raw.btn_click);
	}

}
