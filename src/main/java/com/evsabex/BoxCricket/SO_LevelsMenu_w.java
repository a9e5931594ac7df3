/*
 * Builds a two-page level-select screen for the SuperOver mode. Sixteen level nodes sit on one
 * scrolling layer, arrow taps move that layer by one screen height, and a tap on a node starts
 * that level. The constructor sets sound, state and ads before calling init. init places the
 * nodes, restores the saved page from game data and sets the arrows through pageScrollOver.
 * pageScroller's tag works as a lock: a scroll sets it to 1 while the 0.5-second move runs, and
 * pageScrollOver, called when each move ends, resets it to 0 and saves pageNo.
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

public class SO_LevelsMenu_w extends CCLayer {

	CCSprite up, down, up_b, down_b;
	CCSprite home;
	CGSize size = CCDirector.sharedDirector().winSize();
	final int max_items_per_page = 8;
	final int total_pages = 2;
	/**
	 * Sized pages × items per page, which is 16; the loops run to this bound, so pos and mapping
	 * must each keep 16 entries.
	 */
	CCSpNode[] items = new CCSpNode[max_items_per_page * total_pages];
	CCLayer pageScroller = CCLayer.node();
	int pageNo = 0;

	public void init() {
		float ydiff = 320;
		// Entries 8–15 repeat the first eight, moved down by ydiff = 320, so page two sits one
		// screen below page one until the layer is raised.
		CGPoint[] pos = {
				CGPoint.make(130, 270), 
				CGPoint.make(300, 270),
				CGPoint.make(70, 156),
				CGPoint.make(240, 197),
				CGPoint.make(415, 160),
				CGPoint.make(68, 46),
				CGPoint.make(184, 86),
				CGPoint.make(298, 86),
				CGPoint.make(130, 270-ydiff),
				CGPoint.make(300, 270-ydiff),
				CGPoint.make(70, 156-ydiff),
				CGPoint.make(240, 197-ydiff),
				CGPoint.make(415, 160-ydiff),
				CGPoint.make(68, 46-ydiff),
				CGPoint.make(184, 86-ydiff),
				CGPoint.make(298, 86-ydiff),
		};

		CCSprite bg = CCSprite.sprite("menu_bg.png");
		bg.setPosition(240, 160);
		addChild(bg);
		
		// Item i goes to pos[mapping[i]-1]: item 2 (value 4) lands at (240,197) and item 7 (value
		// 5) at (415,160).
		int[] mapping = {1,2,4,3,6,7,8,5,9,10,12,11,14,15,16,13};

		for (int i = 0; i < max_items_per_page * total_pages; i++) {
			// A level counts as cleared only when its stored value, keyed by mode and index i, is
			// exactly 1.
			int isLevelCleared = GameManager
					.getGameDataInt("levelno-"
							+ GameManager.GameMode.SuperOver + "-"
							+ i);
			items[i] = new CCSpNode(
					CCSpNode.SpNodeActionType.Random, "so_" + (i+1) + ".png", "so_" + (i+1) + "icon-box.png", isLevelCleared == 1);
			pageScroller.addChild(items[i]);
			items[i].setPosition(pos[mapping[i]-1]);
		}
		addChild(pageScroller);
		// Tag 0 means no scroll is running, and the arrow and home checks in ccTouchesBegan only
		// run while it is 0.
		pageScroller.setTag(0);
		
		home = CCSprite.sprite("menu-home.png", true);
		home.setPosition(415, 270);
		addChild(home);

		up = CCSprite.sprite("arrow-up.png", true);
		up.setPosition(388, 44);
		addChild(up);
		down = CCSprite.sprite("arrow-down.png", true);
		down.setPosition(442, 44);
		addChild(down);

		up_b = CCSprite.sprite("arrow-up_big.png", true);
		up_b.setPosition(home.getPosition().x, 44);
		addChild(up_b);
		down_b = CCSprite.sprite("arrow-down_big.png", true);
		down_b.setPosition(home.getPosition().x, 44);
		addChild(down_b);

		up.setVisible(false);
		up_b.setVisible(false);
		down.setVisible(false);
		down_b.setVisible(false);
		
		up.setVisible(false);
		up_b.setVisible(false);
		down.setVisible(false);
		down_b.setVisible(true);

		pageNo = GameManager
				.getGameDataInt(Constants.GDS_SO_LVL_PG_NO);
		// Each page raises the layer by 320, so saved page 1 gives y + 320, which lines up with
		// the second-page positions.
		pageScroller.setPosition(pageScroller.getPosition().x,
				pageScroller.getPosition().y + pageNo * 320);

		pageScrollOver();
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new SO_LevelsMenu_w();
		scene.addChild(layer);
		return scene;
	}

	protected SO_LevelsMenu_w() {
		GameManager.se.setSoundVolume(1);
		GameManager.current_state = 7;
		BoxCricketActivity activityHandler = (BoxCricketActivity)GameManager.getCntx();
		activityHandler.ShowHideAds(false);
		setIsTouchEnabled(true);
		init();
	}

	/**
	 * Subtracts 480 and 320 from the random values, which centres the point on the origin over a
	 * 960×640 range.
	 */
	public CGPoint getRandomePos() {
		CGPoint.getZero();
		return CGPoint.make(GameManager.getNewRandomNumber(960) - 480,
				GameManager.getNewRandomNumber(640) - 320);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		
		if(pageScroller.getTag() == 0){
			// && binds tighter than ||, so each arrow only counts when it is both visible and hit.
			// Up moves the layer by -320 and down by +320.
			if (up.getVisible() && CGRect.containsPoint(up.getBoundingBox(), location)
					|| up_b.getVisible()
					&& CGRect.containsPoint(up_b.getBoundingBox(), location)) {
				pageScroller.setTag(1);
				pageScroller.runAction(CCSequence.actions(CCMoveBy.action(0.5f,
						CGPoint.make(0, -320)), CCCallFunc.action(this,
						"pageScrollOver")));
				pageNo--;
				GameManager.playSoundEffect(R.raw.btn_click);
			} else if (down.getVisible()
					&& CGRect.containsPoint(down.getBoundingBox(), location)
					|| down_b.getVisible()
					&& CGRect.containsPoint(down_b.getBoundingBox(), location)) {
				pageScroller.setTag(1);
				pageScroller.runAction(CCSequence.actions(CCMoveBy.action(0.5f,
						CGPoint.make(0, 320)), CCCallFunc.action(this,
						"pageScrollOver")));
				pageNo++;
				GameManager.playSoundEffect(R.raw.btn_click);
			} else if (CGRect.containsPoint(home.getBoundingBox(), location)) {
				GameManager.playSoundEffect(R.raw.btn_click);
				GameManager.switchState(Constants.STATE_MAIN_MENU);
			}
		}

		// Level nodes are checked on every touch, whatever the lock says, and index i becomes
		// CurrentLevel, the same index used for the cleared key in init.
		for (int i = 0; i < max_items_per_page * total_pages; i++) {
			if (items[i].isTouched(location)) {
				GameManager.CurrentLevel = i;
				GameManager.gameMode = GameManager.GameMode.SuperOver;
				GameManager.playSoundEffect(R.raw.btn_click);
				GameManager
						.switchState(Constants.STATE_INGAME);
			}
		}
		return true;
	}

	/**
	 * CCCallFunc finds this method by its name string, so renaming it breaks the end-of-scroll
	 * callback. Page 0 shows only the big down arrow, page 1 only the big up arrow, and any other
	 * page both small arrows.
	 */
	public void pageScrollOver() {
		if (pageNo == 0) {
			up.setVisible(false);
			up_b.setVisible(false);
			down.setVisible(false);
			down_b.setVisible(true);
		} else if (pageNo == 1) {
			up.setVisible(false);
			up_b.setVisible(true);
			down.setVisible(false);
			down_b.setVisible(false);
		} else {
			up.setVisible(true);
			up_b.setVisible(false);
			down.setVisible(true);
			down_b.setVisible(false);
		}
		GameManager.setGameDataInt(Constants.GDS_SO_LVL_PG_NO, pageNo);
		pageScroller.setTag(0);
	}
}
