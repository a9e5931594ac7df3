/*
 * Builds the main menu, a layer of tappable mode tiles and a hidden help overlay, and sends each
 * tap to the matching game mode or action. init creates the tiles on a child layer and picks the
 * sound tile's image from the current sound setting. ccTouchesBegan either dismisses the help
 * overlay or tests the tiles in a fixed order, handling only the first hit. Choosing a mode sets
 * GameManager.gameMode and then switches state, so the game mode is in place before the next
 * screen is built.
 */
package com.evsabex.BoxCricket;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class MainMenu_w extends CCLayer{
	
	CCLayer pageScroller = CCLayer.node();
	CGSize size = CCDirector.sharedDirector().winSize();
	CCSpNode spN_classic, spN_bc, spN_contest, spN_moregames, spN_sound, spN_exit, spN_netpractice, spN_superover;
	
	protected MainMenu_w()
	{
		super();
		GameManager.se.setSoundVolume(1);
		((BoxCricketActivity)GameManager.getCntx()).ShowHideAds(false);
		this.setIsTouchEnabled(true);
		init();
	}
	public static CCScene scene()
	{
		final CCScene scene = CCScene.node();
		final CCLayer layer = new MainMenu_w();
		scene.addChild(layer);
		return scene;
	}
	CCSprite menu_help = null;
	/**
	 * Touch is enabled here as well as in the constructor; init can also run on its own and still
	 * leave the menu touchable.
	 */
	public void init()
	{
		this.setIsTouchEnabled(true);
		
		// adding background
		CCSprite bg = CCSprite.sprite("menu_bg.png");
		bg.setPosition(240, 160);
		this.addChild(bg);

		// making menu
		spN_classic = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_classic_1.png","w_classic_2.png",false);
		spN_classic.setPosition(80, 260);
		pageScroller.addChild(spN_classic);
		
		// The box cricket tile is not hit-tested through isTouched; taps on it are caught by the
		// fixed rectangle in ccTouchesBegan.
		spN_bc = new CCSpNode(CCSpNode.SpNodeActionType.Grid, "w_menu_boxcricket_1.png","w_menu_boxcricket_2.png",false);
		spN_bc.setPosition(80, 105);
		pageScroller.addChild(spN_bc);
		
		spN_contest = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_contest_1.png","w_contest_2.png",false);
		spN_contest.setPosition(320, 260);
		pageScroller.addChild(spN_contest);
		
		spN_moregames = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_moregames_1.png","w_moregames_2.png",false);
		spN_moregames.setPosition(214, 160);
		pageScroller.addChild(spN_moregames);
		
		// The on and off looks differ only in the first image, so the tile has to be rebuilt
		// whenever the sound setting changes.
		if(GameManager.bSound)
		{
			spN_sound = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_sound_1.png","w_sound_2.png", false);
		}
		else
		{
			spN_sound = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_sound_1_off.png","w_sound_2.png", false);	
		}
		spN_sound.setPosition(315, 160);
		pageScroller.addChild(spN_sound);

		// Rolling-text tiles take a list of strings instead of a second image.
		ArrayList<String> rollingTextList2 = new ArrayList<String>();
		rollingTextList2.add("EXIT");
		spN_exit = new CCSpNode(CCSpNode.SpNodeActionType.RollingText, "w_exit_1.png", rollingTextList2);
		spN_exit.setPosition(420, 160);
		pageScroller.addChild(spN_exit);

		ArrayList<String> rollingTextList3 = new ArrayList<String>();
		rollingTextList3.add("NETPRACTICE");
		spN_netpractice = new CCSpNode(CCSpNode.SpNodeActionType.RollingText, "w_netpractice_1.png", rollingTextList3);
		spN_netpractice.setPosition(242, 56);
		pageScroller.addChild(spN_netpractice);
		
		spN_superover = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_superover_1.png","w_superover_2.png",false);
		spN_superover.setPosition(395, 56);
		pageScroller.addChild(spN_superover);
		
		this.addChild(pageScroller);
		
		menu_help = CCSprite.sprite("menu_help.png");
		// Z-order 1 draws the help image above the scroller, which was added at the default order
		// of 0.
		this.addChild(menu_help,1);
		menu_help.setPosition(240, 160);
		menu_help.setVisible(false);
	}
	
	/**
	 * Does the same work as the classic tile's branch: sets challenge mode, plays the click, and
	 * opens the level-select state.
	 */
	public void transitionOver()
	{
		GameManager.gameMode = GameManager.GameMode.Challange;
		GameManager.playSoundEffect(R.raw.btn_click);
		GameManager.switchState(Constants.STATE_LEVEL);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// While the help image is showing, any touch only hides it, so the tiles under it cannot
		// be triggered.
		if (menu_help.getVisible())
		{
			menu_help.setVisible(false);
		}
		else
		{
			CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
			// Spans x 7–154 and y 8–202, which covers the box cricket tile centered at (80, 105).
			CGRect bcRect = CGRect.make(7, 8, 147, 194);
			// Only the first matching branch runs, so where tiles overlap, the one tested earlier
			// takes the touch.
			if(spN_classic.isTouched(location))
			{
				GameManager.gameMode = GameManager.GameMode.Challange;
				GameManager.playSoundEffect(R.raw.btn_click);
				GameManager.switchState(Constants.STATE_LEVEL);
			}
			else if(CGRect.containsPoint(bcRect, location))
			{
				//bc help
				GameManager.playSoundEffect(R.raw.btn_click);
				menu_help.setVisible(true);
			}
			else if(spN_contest.isTouched(location))	//contest mode
			{
				// Contest and net practice skip level select and go straight into the game state.
				GameManager.gameMode = GameManager.GameMode.Contest;
				GameManager.playSoundEffect(R.raw.btn_click);
				GameManager.switchState(Constants.STATE_INGAME);
			}
			else if(spN_moregames.isTouched(location))
			{
				GameManager.playSoundEffect(R.raw.btn_click);
				// Opens the store page in an outside app through an ACTION_VIEW intent started on
				// the game's context.
				Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=MORE+GAMES+%E2%84%A2"));
				GameManager.getCntx().startActivity(i);
			}
			else if(spN_sound.isTouched(location))
			{
				GameManager.playSoundEffect(R.raw.btn_click);
				// The old tile is removed and a new one is added at the same spot (315, 160) with
				// the right image; music starts when turning sound on and stops after the tile
				// swap when turning it off.
				if(!GameManager.bSound)
				{
					GameManager.bSound = true;
					GameManager.playMusic(R.raw.menu_music);
					spN_sound.removeFromParentAndCleanup(true);
					spN_sound = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_sound_1.png","w_sound_2.png",false);
					spN_sound.setPosition(315, 160);
					pageScroller.addChild(spN_sound);
				}
				else
				{
					GameManager.bSound = false;
					spN_sound.removeFromParentAndCleanup(true);
					spN_sound = new CCSpNode(CCSpNode.SpNodeActionType.Random, "w_sound_1_off.png","w_sound_2.png",false);
					spN_sound.setPosition(315, 160);
					pageScroller.addChild(spN_sound);
					GameManager.stopMusic();
				}
			}
			else if(spN_exit.isTouched(location))
			{
				((BoxCricketActivity)GameManager.getCntx()).showMessage(Constants.MSG_ASK_FOR_EXIT);
			}
			else if(spN_netpractice.isTouched(location))
			{
				GameManager.gameMode = GameManager.GameMode.NetPractice;
				GameManager.playSoundEffect(R.raw.btn_click);
				GameManager.switchState(Constants.STATE_INGAME);
			}
			else if(spN_superover.isTouched(location))
			{
				GameManager.playSoundEffect(R.raw.btn_click);
				// Super over opens its own level-select state and leaves gameMode unchanged.
				GameManager.switchState(Constants.STATE_LEVEL_SO);
			}
		}
		return true;
	}
	
}
