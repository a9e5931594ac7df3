/*
 * Shows the challenge level-select screen: 32 level tiles laid out as four stacked pages of eight
 * on one scrolling layer, plus home and page-arrow buttons. init builds the tiles, marks each as
 * completed or not from saved game data, and restores the last viewed page by offsetting the
 * scroller. ccTouchesBegan starts a 0.5 s scroll when an arrow is touched, returns to the main
 * menu on home, and starts the game for a touched tile. The scroller's tag is 1 while a scroll
 * animation runs and 0 otherwise. pageScrollOver runs after each scroll to reset the arrows, save
 * the page number and clear the tag.
 */
package com.evsabex.BoxCricket;

import android.view.MotionEvent;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class LevelsMenu_w extends CCLayer{
	CGSize size = CCDirector.sharedDirector().winSize();
	CCSpNode spN_classic, spN_bc, spN_contest, spN_stats, spN_sound, spN_exit, spN_netpractice, spN_superover;
	
	protected LevelsMenu_w()
	{
		super();
		// Volume is set to full whenever this screen is built.
		GameManager.se.setSoundVolume(1);
		GameManager.current_state = 6;
		((BoxCricketActivity)GameManager.getCntx()).ShowHideAds(false);
		this.setIsTouchEnabled(true);
		init();
	}
	public static CCScene scene()
	{
		final CCScene scene = CCScene.node();
		final CCLayer layer = new LevelsMenu_w();
		scene.addChild(layer);
		return scene;
	}
	/**
	 * Shifts each random value down by half the span passed in (480 of 960, 320 of 640), so the
	 * point can fall on either side of the origin.
	 */
	public CGPoint getRandomePos()
	{
		CGPoint tempPoint = CGPoint.getZero();
		tempPoint = CGPoint.make(GameManager.getNewRandomNumber(960)-480, GameManager.getNewRandomNumber(640)-320);
		return tempPoint;
	}
	
	/**
	 * Eight tiles per page across four pages gives the 32 slots of items; the pos, names and
	 * LEVELMAP tables are indexed by the same slot number and must hold 32 entries each.
	 */
	final int max_items_per_page = 8;
	final int total_pages = 4;
	CCSprite home, up, down, up_b, down_b; 
	CCSpNode[] items = new CCSpNode[max_items_per_page*total_pages];
	/**
	 * Every level tile is a child of this layer, so moving it by 320 scrolls a whole page; its tag
	 * serves as the scroll-in-progress flag.
	 */
	CCLayer pageScroller = CCLayer.node();
	
	public void init()
	{
		//******ADD BACKGROUND
		final CCSprite bg = CCSprite.sprite("menu_bg.png");
		bg.setPosition(240, 160);
		this.addChild(bg);
		//******ADD BACKGROUND
		

		//******ADD MENU
		float ydiff = 320;
		// Each page repeats the same eight positions, moved down by one 320-pixel screen height
		// per page; slot 12, for example, is (415, 160 - 320) = (415, -160).
		CGPoint[] pos = 
		{
				CGPoint.make(130, 270f),CGPoint.make(300, 270f),CGPoint.make(70f, 156f),CGPoint.make(240, 197f),
				CGPoint.make(415, 160f),CGPoint.make(68, 46f),CGPoint.make(184, 86f),CGPoint.make(298, 86f),
				CGPoint.make(130, 270f-ydiff),CGPoint.make(300, 270f-ydiff),CGPoint.make(70f, 156f-ydiff),CGPoint.make(240, 197f-ydiff),
				CGPoint.make(415, 160f-ydiff),CGPoint.make(68, 46f-ydiff),CGPoint.make(184, 86f-ydiff),CGPoint.make(298, 86f-ydiff),
				CGPoint.make(130, 270f-2*ydiff),CGPoint.make(300, 270f-2*ydiff),CGPoint.make(70f, 156f-2*ydiff),CGPoint.make(240, 197f-2*ydiff),
				CGPoint.make(415, 160f-2*ydiff),CGPoint.make(68, 46f-2*ydiff),CGPoint.make(184, 86f-2*ydiff),CGPoint.make(298, 86f-2*ydiff),
				CGPoint.make(130, 270f-3*ydiff),CGPoint.make(300, 270f-3*ydiff),CGPoint.make(70f, 156f-3*ydiff),CGPoint.make(240, 197f-3*ydiff),
				CGPoint.make(415, 160f-3*ydiff),CGPoint.make(68, 46f-3*ydiff),CGPoint.make(184, 86f-3*ydiff),CGPoint.make(298, 86f-3*ydiff),
		};
		// Each name is the prefix of a tile's two images, so slot 0 loads "Easy-10_1.png" and
		// "Easy-10_2.png".
		String[] names = 
		{
				"Easy-10",
				"20-in-20",
				"5000-Point",
				"A-Boundary",
				"5-Sixes",
				"Six-+-Four",
				"50-Runs",
				"A-Century",
				"10,000-points",
				"20-in-10",
				"50-in-30",
				"5-Sixes-5-fours-in-20",
				"20000-points",
				"10-fours",
				"100-in-40",
				"10-sixes",
				"50-in-20",
				"150-run",
				"10-fours-10-sixes",
				"massive-200",
				"play-120-balls",
				"hattrick-of-4",
				"hattrick-of-6",
				"Score-1000",
				"Fastest-50",
				"Fastest_100",
				"Highest_Test",
				"Highest-1day",
				"Maximum-4",
				"Slowest_100",
				"Maximum_6",
				"150-By-6-4"
		};
		
		// Maps a tile slot to the level number used in saved data and in gameplay; slot 20 plays
		// level 30, while slot 0 is left at Java's default of 0.
		int LEVELMAP[] = new int[32];
		LEVELMAP[1] = 1;
		LEVELMAP[2] = 3;
		LEVELMAP[3] = 2;
		LEVELMAP[4] = 7;
		LEVELMAP[5] = 4;
		LEVELMAP[6] = 5;
		LEVELMAP[7] = 6;
		LEVELMAP[8] = 8;
		LEVELMAP[9] = 9;
		LEVELMAP[10] = 11;
		LEVELMAP[11] = 10;
		LEVELMAP[12] = 15;
		LEVELMAP[13] = 13;
		LEVELMAP[14] = 12;
		LEVELMAP[15] = 14;
		LEVELMAP[16] = 16;
		LEVELMAP[17] = 17;
		LEVELMAP[18] = 18;
		LEVELMAP[19] = 19;
		LEVELMAP[20] = 30;
		LEVELMAP[21] = 28;
		LEVELMAP[22] = 29;
		LEVELMAP[23] = 31;
		LEVELMAP[24] = 20;
		LEVELMAP[25] = 21;
		LEVELMAP[26] = 23;
		LEVELMAP[27] = 22;
		LEVELMAP[28] = 24;
		LEVELMAP[29] = 26;
		LEVELMAP[30] = 25;
		LEVELMAP[31] = 27;
		for(int i=0;i<max_items_per_page*total_pages;i++)
		{
			// A stored value of 1 under the key built from the mapped level number marks that
			// level as completed.
			int compl = GameManager.getGameDataInt("levelno-"+GameManager.GameMode.Challange+"-"+LEVELMAP[i]);
			items[i] = new CCSpNode(CCSpNode.SpNodeActionType.Random, names[i]+"_1.png", names[i]+"_2.png", (compl == 1 ? true: false));
			pageScroller.addChild(items[i]);
			items[i].setPosition(pos[i]);
		}
		
		this.addChild(pageScroller);
		pageScroller.setTag(0);
		
		//******DEFAULT MENU
		home = CCSprite.sprite("menu-home.png", true);
		home.setPosition(415, 270);
		this.addChild(home);
		
		up = CCSprite.sprite("arrow-up.png", true);
		up.setPosition(388, 44);
		this.addChild(up);
		
		down = CCSprite.sprite("arrow-down.png", true);
		down.setPosition(442, 44);
		this.addChild(down);
		
		up_b = CCSprite.sprite("arrow-up_big.png", true);
		// Both big arrows sit at the home button's x and the same y; pageScrollOver shows at most
		// one of them at a time, so they never overlap on screen.
		up_b.setPosition(home.getPosition().x, 44);
		this.addChild(up_b);
		
		down_b = CCSprite.sprite("arrow-down_big.png", true);
		down_b.setPosition(home.getPosition().x, 44);
		this.addChild(down_b);
		
		up.setVisible(false);
		up_b.setVisible(false);
		down.setVisible(false);
		down_b.setVisible(false);
		
		up.setVisible(false);
		up_b.setVisible(false);
		down.setVisible(false);
		down_b.setVisible(true);
		
		pageNo = GameManager.getGameDataInt(Constants.GDS_CH_LVL_PG_NO);
		// Pages below the first start 320·page pixels lower, so raising the scroller by pageNo*320
		// brings the saved page into view; with pageNo 2, slot 16 at y = 270 - 640 ends at 270.
		pageScroller.setPosition(pageScroller.getPosition().x, pageScroller.getPosition().y + pageNo*320);
		// Called directly here so the arrow visibility matches the restored page, and so the
		// scroll flag is cleared before the first touch.
		pageScrollOver();
	}
	/**
	 * Zero-based index of the visible page, kept in step with the scroller's offset: each arrow
	 * press changes both together.
	 */
	int pageNo=0;
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		int LEVELMAP[] = new int[32];
		LEVELMAP[1] = 1;
		LEVELMAP[2] = 3;
		LEVELMAP[3] = 2;
		LEVELMAP[4] = 7;
		LEVELMAP[5] = 4;
		LEVELMAP[6] = 5;
		LEVELMAP[7] = 6;
		LEVELMAP[8] = 8;
		LEVELMAP[9] = 9;
		LEVELMAP[10] = 11;
		LEVELMAP[11] = 10;
		LEVELMAP[12] = 15;
		LEVELMAP[13] = 13;
		LEVELMAP[14] = 12;
		LEVELMAP[15] = 14;
		LEVELMAP[16] = 16;
		LEVELMAP[17] = 17;
		LEVELMAP[18] = 18;
		LEVELMAP[19] = 19;
		LEVELMAP[20] = 30;
		LEVELMAP[21] = 28;
		LEVELMAP[22] = 29;
		LEVELMAP[23] = 31;
		LEVELMAP[24] = 20;
		LEVELMAP[25] = 21;
		LEVELMAP[26] = 23;
		LEVELMAP[27] = 22;
		LEVELMAP[28] = 24;
		LEVELMAP[29] = 26;
		LEVELMAP[30] = 25;
		LEVELMAP[31] = 27;
		
		// Android reports touches from the top-left corner; convertToGL turns them into the
		// bottom-left coordinates used by the sprites' bounding boxes.
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		// Arrow and home touches are ignored while a scroll is still animating (tag 1), so pageNo
		// cannot move more than one page ahead of the scroller.
		if(pageScroller.getTag() == 0)
		{
			if((up.getVisible() && CGRect.containsPoint(up.getBoundingBox(), location))||
					up_b.getVisible() && CGRect.containsPoint(up_b.getBoundingBox(), location))
			{
				//up arrow
				pageScroller.setTag(1);
				// Moving the scroller down by 320 shows the page above, and the CCCallFunc calls
				// pageScrollOver by name once the 0.5 s move is done.
				pageScroller.runAction(CCSequence.actions(
											CCMoveBy.action(0.5f, CGPoint.make(0, -320)), 
											CCCallFunc.action(this, "pageScrollOver")));
				pageNo--;
				GameManager.playSoundEffect(R.raw.btn_click);
			}
			else if((down.getVisible() && CGRect.containsPoint(down.getBoundingBox(), location))||
						down_b.getVisible() && CGRect.containsPoint(down_b.getBoundingBox(), location) )
			{
				//down arrow
				pageScroller.setTag(1);
				pageScroller.runAction(CCSequence.actions(
											CCMoveBy.action(0.5f, CGPoint.make(0, 320)), 
											CCCallFunc.action(this, "pageScrollOver")));
				pageNo++;
				GameManager.playSoundEffect(R.raw.btn_click);
			}
			else if(CGRect.containsPoint(home.getBoundingBox(), location))
			{
				GameManager.playSoundEffect(R.raw.btn_click);
				GameManager.switchState(Constants.STATE_MAIN_MENU);
			}
		}
		// Tile hits are tested against the scroller's current offset through each tile's own
		// isTouched check.
		for(int i=0;i<max_items_per_page*total_pages;i++)
		{
			if(items[i].isTouched(location))
			{
				GameManager.CurrentLevel = LEVELMAP[i];
				// Level numbers below 20 get type 0 and the rest get type 1; slot 19 maps to 19
				// (type 0), slot 20 maps to 30 (type 1).
				if(GameManager.CurrentLevel<20)
				{
					GameManager.LevelType = 0; 
				}
				else
				{
					GameManager.LevelType = 1;
				}
				GameManager.switchState(Constants.STATE_INGAME);
				GameManager.playSoundEffect(R.raw.btn_click);
			}
		}
		return true;
	}
	
	/**
	 * Page 0 shows only the big down arrow and the last page (3) only the big up arrow; pages in
	 * between show both small arrows.
	 */
	public void pageScrollOver()
	{
		if(pageNo == 0)
		{
			up.setVisible(false);
			up_b.setVisible(false);
			down.setVisible(false);
			down_b.setVisible(true);
		}
		else if(pageNo == total_pages-1)
		{
			up.setVisible(false);
			up_b.setVisible(true);
			down.setVisible(false);
			down_b.setVisible(false);
		}
		else
		{
			up.setVisible(true);
			up_b.setVisible(false);
			down.setVisible(true);
			down_b.setVisible(false);
		}
		// Saving the page here means init reopens the screen on the same page.
		GameManager.setGameDataInt(Constants.GDS_CH_LVL_PG_NO, pageNo);
		pageScroller.setTag(0);
	}
}
