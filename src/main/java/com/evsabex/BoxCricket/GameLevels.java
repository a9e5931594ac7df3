/*
 * Builds the level-selection layer. The constructor adds the background, a sound toggle, previous
 * and next arrows when there is more than one page, and one menu with a button per level. Levels
 * are grouped four to a page, pages sit one screen width apart, and paging slides the whole level
 * menu (tag 104) by 480 points with an elastic ease. DisableLeftRightButtons and
 * EnableLeftRightButtons bracket each slide: inMotion makes taps be ignored until the slide ends,
 * and then only the arrows valid for currentPage are shown. Picking a level stores its index in
 * GameManager.CurrentLevel and switches to the in-game state.
 */
package com.evsabex.BoxCricket;

import java.util.ArrayList;

import org.cocos2d.actions.ease.CCEaseElasticInOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameLevels extends CCLayer{
	
	CGSize winSize;
	
	/**
	 * Running z-order counter for addChild calls; AddLevels resets it to 105.
	 */
	int childControl=0;
	
    /**
     * Offsets of the sound button in from the top-right corner.
     */
    final int SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION = 45;
    final int SOUND_MENU_OFFSET_X_RIGHT_TOP_POSITION = 25;    

	private CCMenuItemImage sound;
	/**
	 * Holds the menu item for each level in index order; AddLevels rebuilds it.
	 */
	ArrayList<CCMenuItem> levels;
	CCMenu menu;
	
	private CGSize size;
	
	/**
	 * Wraps a new layer in a scene that the director can run.
	 */
	public static CCScene scene()
    {
		CCScene scene = CCScene.node();
		GameLevels layer =new GameLevels();
		scene.addChild(layer);
		return scene;
    }

	/**
	 * Zero-based index of the page on screen; CallBack and CallNext change it before each slide.
	 */
	int currentPage = 0;
	int totalPage = 0;
	private boolean inMotion = false;
	int NO_OF_LEVELS = 0;
	
	public GameLevels(){
		setIsTouchEnabled(true);
		size = CCDirector.sharedDirector().winSize(); 
    	CCSprite bgSprite = CCSprite.sprite("menu-bg.png");
    	bgSprite.setPosition(CGPoint.ccp(size.width/2f, size.height/2f));
    	addChild(bgSprite, childControl++, 100);
    	
    	AddSoundButton();    	
    	
    	NO_OF_LEVELS = GameManager.LevelNames[GameManager.LevelType].length;
    	// Ceiling division: 10 levels give 10/4 = 2, and since 2*4 != 10 the count becomes 3
    	// pages; 8 levels give exactly 2.
    	totalPage = NO_OF_LEVELS/4;
    	if(totalPage*4 != NO_OF_LEVELS)
    		totalPage++;
    	// With a single page no arrows are created, so tags 102 and 103 exist only when paging is
    	// possible.
    	if(totalPage>1)
    	{
    		BackButton();
    		NextButton();    		
    	}
    	
    	AddLevels();
	}
	
    public void AddSoundButton()
    {
    	sound = CCMenuItemImage.item("sound-on.png", "sound-on.png",this,"Sound_on_off_fun");
    	CCMenu sound_menu = CCMenu.menu(sound);
    	sound_menu.setPosition(CGPoint.ccp(size.width-SOUND_MENU_OFFSET_X_RIGHT_TOP_POSITION, size.height-SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION)); 
    	addChild(sound_menu, childControl++, 101);
    	
    	// Both states of the item use the on image; the normal image is then replaced to match the
    	// current sound setting.
    	if(GameManager.bSound)
    		sound.setNormalImage(CCSprite.sprite("sound-on.png"));    		 
    	else
    		sound.setNormalImage(CCSprite.sprite("sound-off.png"));    		
    }    
    
	/**
	 * Flips GameManager.bSound, starting the menu music when sound is turned on and stopping it
	 * when turned off, and swaps the icon to match.
	 */
	public void Sound_on_off_fun(Object sender) {

		GameManager.playSoundEffect(R.raw.btn_click);
    	if(GameManager.bSound == false)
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
    
    
    public void AddLevels()
    {
    	childControl = 105;
		levels = new ArrayList<CCMenuItem>();
    	
    	//Adding level's boxes
        CCMenu menu = CCMenu.menu();
        levels.clear();
        
        CGPoint currentDrawPoint;
        
        int spaceBetweenColumns = 3;
    	// Horizontal step between the two columns: on a 480-wide screen 480/3 = 160.
    	int spacing = (int)size.width/spaceBetweenColumns;
    	// With currentPage 0, as in the constructor, itemsDisplay advances in step with i, so each
    	// button gets the name at its own index.
    	int itemsDisplay = currentPage*4;
    	CGSize spSize = CCSprite.sprite("challenge_level.png").getContentSize();
    	// The label box is the button sprite shrunk by 15 wide and 10 high.
    	spSize.set(spSize.width-15, spSize.height-10);
    	
    	// Each page holds four levels laid out in a 2x2 grid, pages placed side by side
    	for(int j=0; j< 5;j++)
    	{  
    		int tpage = j;
    		int no_of_levels_display_current_screen;
    		// The last page may be partial: with 10 levels, page 2 covers indices 8 and 9.
    		if((tpage+1)*4<=NO_OF_LEVELS)
    		{
    			no_of_levels_display_current_screen = (tpage+1)*4;
    		}else
    		{    	
    			no_of_levels_display_current_screen = NO_OF_LEVELS;
    		}

            // Each page starts at x = j*width, one row 125 points below the top.
            currentDrawPoint = CGPoint.make(j*size.width, size.height - 125f);     		
            
	    	for(int i=tpage*4; i< no_of_levels_display_current_screen; i++)
	    	{ 
	            CCSprite spLevel[] = getLevelSprite(i);
	            
	            CCMenuItem mnuItemLevel = CCMenuItemSprite.item(spLevel[0], spLevel[1],this,"CallLevel");
	            // CallLevel reads this index back.
	            mnuItemLevel.setUserData(i);
	            levels.add(mnuItemLevel);
	                	                         
	            // Starting from (jW, H-125), the four steps place buttons at (jW+160, H-125),
	            // (jW+160, H-250), (jW+320, H-125) and (jW+320, H-250); for W 480, H 320 on page 0
	            // that is (160,195), (160,70), (320,195), (320,70).
	            if(i == tpage*4){currentDrawPoint.x+=spacing;                          currentDrawPoint.y=currentDrawPoint.y;}
	            else if(i == tpage*4+1){currentDrawPoint.x=currentDrawPoint.x;                         currentDrawPoint.y-=125f;}
	            else if(i == tpage*4+2){currentDrawPoint.x+=spacing;                          currentDrawPoint.y+=125f;}
	            else {currentDrawPoint.x=currentDrawPoint.x;                         currentDrawPoint.y-=125f;}
	                        
	            CGSize blockSize = CCSprite.sprite("challenge_level.png").getContentSize();
	            
	            String[] ss = GameManager.LevelNames[GameManager.LevelType];
	            CCLabel lbl = CCLabel.makeLabel(ss[itemsDisplay++], spSize , CCLabel.TextAlignment.CENTER, "aero.ttf", 20);
	            
	            
	            lbl.setColor(ccColor3B.ccWHITE);
	            // Centres the label inside the button sprite.
	            lbl.setPosition(CGPoint.ccp(blockSize.width/2f, blockSize.height/2f));
	            mnuItemLevel.addChild(lbl,0,0);
	            childControl++;	            
	            
	            mnuItemLevel.setPosition(currentDrawPoint);
	            menu.addChild(mnuItemLevel);
	    	}
    	}
    	
    	// With the menu at the origin, item positions act as layer coordinates; tag 104 is the
    	// node that CallBack and CallNext slide.
    	menu.setPosition(CGPoint.ccp(0, 0));
    	addChild(menu,2, 104);
    }
	
	private CCSprite[] getLevelSprite(int level){
		CCSprite sp[] = new CCSprite[2];
		// A stored value of 1 under levelno-<type>-<index> marks the level as cleared; the method
		// returns the normal and selected sprites.
		int isLevelCleared = GameManager.getGameDataInt("levelno-"+GameManager.LevelType+"-"+level);
		if(isLevelCleared == 1){
			sp[0] = CCSprite.sprite("challengebtn_complete.png");
			sp[1] = CCSprite.sprite("challengebtn_complete_up.png");
		}else{
			sp[0] = CCSprite.sprite("challenge_level.png");
			sp[1] = CCSprite.sprite("challenge_level_up.png");
		}
		return sp;
	}

    public void CallLevel(Object sender)
    {
    	CCNode node = (CCNode)sender;
    	// The Integer stored with setUserData in AddLevels.
    	int lvl = (Integer)node.getUserData();
    	GameManager.CurrentLevel = lvl;
    	GameManager.switchState(Constants.STATE_INGAME);    	
    }

    public void BackButton()
    {
		CCSprite spBack = CCSprite.sprite("back.png");
        CCSprite spBackHover = CCSprite.sprite("backmouseover.png");
		CCMenuItem itemBack = CCMenuItemSprite.item(spBack, spBackHover,this,"CallBack");
		// Relative to the menu's default centred position, this puts the arrow against the left
		// edge, with its centre 55 points below the screen centre plus half its height.
		itemBack.setPosition(CGPoint.ccp(-size.width/2f+spBack.getContentSize().width/2f, spBack.getContentSize().height/2f-55));
    	CCMenu menu = CCMenu.menu(itemBack);
    	addChild(menu,childControl++, 102);
    	// currentPage is 0 when the constructor runs, so the back arrow starts hidden.
    	if(currentPage==0)
    	{
    		menu.setVisible(false);
    	}
    }
    
    public void CallBack(Object sender){
    	// Taps during a slide are ignored, so currentPage changes only once per finished
    	// animation.
    	if(inMotion==false)
    	{
        	currentPage--;
        	
        	DisableLeftRightButtons();
        	CCMenu allmenu = (CCMenu)getChildByTag(104);
        	// Pages sit size.width apart, so this fixed shift of +480 moves back one page on a
        	// 480-wide screen; CCCallFunc brings the arrows back when the ease ends.
        	allmenu.runAction(CCSequence.actions(CCEaseElasticInOut.action(CCMoveBy.action(1.5f,CGPoint.ccp(480, 0)), 1.5f),CCCallFunc.action(this, "EnableLeftRightButtons")));
    	}    	
    }
    
    public void NextButton()
    {
		CCSprite spNext = CCSprite.sprite("backflip.png");
        CCSprite spNextHover = CCSprite.sprite("backflipmouseover.png");
		CCMenuItem itemNext = CCMenuItemSprite.item(spNext, spNextHover,this,"CallNext");
		itemNext.setPosition(CGPoint.ccp(size.width/2f-spNext.getContentSize().width/2f, spNext.getContentSize().height/2f-55));
    	CCMenu menu = CCMenu.menu(itemNext);
    	addChild(menu,childControl++, 103);
    }
    
    public void CallNext(Object sender){
    	if(inMotion==false)
    	{
    		currentPage++;
    		DisableLeftRightButtons();
    		CCMenu allmenu = (CCMenu)getChildByTag(104);
    		// Mirror of CallBack: a shift of -480 brings the next page into view.
    		allmenu.runAction(CCSequence.actions(CCEaseElasticInOut.action(CCMoveBy.action(1.5f,CGPoint.ccp(-480, 0)), 1.5f),CCCallFunc.action(this, "EnableLeftRightButtons")));
    	}
    }
    
    public void DisableLeftRightButtons()
    {
    	// Hides both arrows; they exist whenever a slide can start, since both are created when
    	// totalPage > 1.
    	inMotion = true;
    	CCMenu nextmenu = (CCMenu)getChildByTag(103);
    	nextmenu.setVisible(false);
    	CCMenu backmenu = (CCMenu)getChildByTag(102);
    	backmenu.setVisible(false);
    }
    
    public void EnableLeftRightButtons()
    {
    	inMotion = false;
    	// With totalPage 3, the next arrow shows on pages 0 and 1 but not on page 2; the back
    	// arrow shows on any page after 0.
    	if(currentPage<totalPage-1)
    	{
	    	CCMenu nextmenu = (CCMenu)getChildByTag(103);
	    	nextmenu.setVisible(true);    		
    	}
    	if(currentPage>0)
    	{
	    	CCMenu backmenu = (CCMenu)getChildByTag(102);
	    	backmenu.setVisible(true);
    	}
    	
    }    
    
    
}
