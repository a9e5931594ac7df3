/*
 * Animates a card that keeps switching between two images, or a label over one image, in an
 * endless loop. Each animation is an action sequence whose last step calls resetAction through
 * CCCallFuncN by method name, and resetAction starts the next one, so these callbacks must keep
 * their names. In Random mode two stacked sprites, tags 1 and 2, either flip or fade, and doUpdate
 * swaps their z-order halfway. In Grid mode both images are cut into 3x3 tiles that flip one by
 * one, doUpdateGrid swaps each tile pair, and tileFlipped starts the next round once all nine
 * finish. Rolling-text mode slides and fades a random string over one sprite.
 */
package com.evsabex.BoxCricket;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCSpNode extends CCNode {
	/**
	 * Random only selects the two-sprite setup; resetAction then overwrites atype with Flip or
	 * FadeInOut, and both take its random branch again on the next cycle.
	 */
	public enum SpNodeActionType {Flip,FadeInOut,RollingText,Grid,Random};
	public enum SpNodeFlipType {XFlip,YFlip,Centreoid};
	
	ArrayList<String> rollingTexts=new ArrayList<String>();
	CCSprite spr1;
	CCSprite spr2;
	SpNodeActionType atype;
	/**
	 * Number of tileFlipped calls in the current grid round; reset to zero when a round starts.
	 */
	int flippedCount=0;
	/**
	 * 0 while the gSprites2 tiles (tags 20 to 28) flip, 1 while the gSprites1 tiles (tags 10 to
	 * 18) flip; toggled after each full round.
	 */
	int tileID=0;
	
	CGSize myContentSize;
	CCLabel lbltxt;
	
	CCSprite[] gSprites1=new CCSprite[9];
	CCSprite[] gSprites2=new CCSprite[9];
	
	/* Grid Number Id 
	 * 0  1  2
	 * 3  4  5
	 * 6  7  8
	 * */
    boolean isTouched(CGPoint pos) {
    	// Hit-tests against spr1, or in grid mode against tile 0, the top-left ninth, after
    	// converting the point to this node's space.
    	boolean fRet = false;
    	CGRect rcTarget;
    	if(spr1!=null)
    		rcTarget = spr1.getBoundingBox();
    	else	
    		rcTarget = gSprites1[0].getBoundingBox();
	    if (CGRect.containsPoint(rcTarget, this.convertToNodeSpace(pos)))
	    	fRet = true;
    	return fRet;
	}

	CCSpNode (SpNodeActionType _aType, String texName1, String texName2,boolean isCompleted) {
		CCSprite cSprite0=null;
		CCSprite cSprite1=null;
		CCSprite cSprite2=null;
		CCSprite cSprite3=null;
		// When getNewRandomNumber(2) returns 0 the two textures trade places, so either image may
		// start on top.
		if(GameManager.getNewRandomNumber(2)==0){
			String sTemp=texName1;
			texName1=texName2;
			texName2=sTemp;
		}
		// Completed cards get four stars at 0.4 scale, placed near the top-right and top-left
		// corners of each face, so they flip and fade with it.
		if(isCompleted){
			cSprite0=CCSprite.sprite("star.png",true);
			cSprite1=CCSprite.sprite("star.png",true);
			cSprite2=CCSprite.sprite("star.png",true);
			cSprite3=CCSprite.sprite("star.png",true);
			cSprite0.setScale(0.4f);
			cSprite1.setScale(0.4f);
			cSprite2.setScale(0.4f);
			cSprite3.setScale(0.4f);
			
		}
		
		
		atype = _aType;

    	// spr2 is added at z 2, above spr1, and tags 1 and 2 are what doUpdate looks up. Only
    	// Random and Grid build anything here; other types leave the node empty.
    	if (atype == SpNodeActionType.Random) {
			spr1= CCSprite.sprite(texName1,true);
			addChild(spr1, 1, 1);
			
	    	spr2= CCSprite.sprite(texName2,true);
			addChild(spr2, 2, 2); 
			if(isCompleted){
				spr1.addChild(cSprite0);
				cSprite0.setPosition((spr1.getContentSize().width - cSprite0.getContentSize().width/2),(spr1.getContentSize().height - cSprite0.getContentSize().height/2));
				spr2.addChild(cSprite1);
				cSprite1.setPosition((spr2.getContentSize().width - cSprite1.getContentSize().width/2),(spr2.getContentSize().height - cSprite1.getContentSize().height/2));
				
				spr1.addChild(cSprite2);
				cSprite2.setPosition((cSprite2.getContentSize().width/2),(spr1.getContentSize().height - cSprite2.getContentSize().height/2));
				spr2.addChild(cSprite3);
				cSprite3.setPosition((cSprite3.getContentSize().width/2),(spr2.getContentSize().height - cSprite3.getContentSize().height/2));
			}
			
			myContentSize = spr1.getBoundingBox().size;
			StartAction();
    	} else if (atype == SpNodeActionType.Grid) {
			CCSprite baseSprite1 = CCSprite.sprite(texName1,true);
			CCSprite baseSprite2 = CCSprite.sprite(texName2,true);
			// Each tile is a third of the first texture in each direction, so 90x60 gives 30x20;
			// the second texture is cut to the same size.
			float splitWidth = baseSprite1.getContentSize().width / 3.0f;
			float splitHeight = baseSprite1.getContentSize().height / 3.0f;
			float x,y;
			
			myContentSize = baseSprite1.getBoundingBox().size;
			
			// Centre of tile 0 relative to the node's centre: for 90x60 that is (-30, 20).
			CGPoint inirPosOffset = CGPoint.make((-baseSprite1.getContentSize().width / 2.0f) + (splitWidth/2),(baseSprite1.getContentSize().height / 2.0f) - (splitHeight/2));
			
			for(int i=0;i<9;i++) {
				// Tiles are laid out row by row: for i = 5, column 2 and row 1 give x = 60 and y =
				// 20. The texture rect moves down by y while the position subtracts y, so row 0 is
				// on top; this tile sits at (30, 0).
				x=(i % 3) * (splitWidth);
				y=(i/3) * (splitHeight);
				
				gSprites1[i]=CCSprite.sprite(baseSprite1.getTexture(), CGRect.make(baseSprite1.getTextureRect().origin.x+x,baseSprite1.getTextureRect().origin.y+y, splitWidth, splitHeight));
				// Each tile pair shares an index, with tags i+10 and i+20, so doUpdateGrid finds
				// the partner by adding or subtracting 10.
				addChild(gSprites1[i], 1 , i+10);
				gSprites1[i].setPosition(inirPosOffset.x+x,inirPosOffset.y-y);
				
				gSprites2[i]=CCSprite.sprite(baseSprite2.getTexture(), CGRect.make(baseSprite2.getTextureRect().origin.x+x,baseSprite2.getTextureRect().origin.y+y, splitWidth, splitHeight));
				addChild(gSprites2[i], 2 , i+20);
				gSprites2[i].setPosition(inirPosOffset.x+x,inirPosOffset.y-y);
   			
			}
			
			StartAction();
			
    	} 
	}
	
	/********************************************************************************************
	 * Constructor with Rolling text 
	 ********************************************************************************************/
	CCSpNode(SpNodeActionType sptype, String texName1, ArrayList<String> rollingtxts) {
		atype = sptype;
		
    	spr1= CCSprite.sprite(texName1,true);
		addChild(spr1, 1, 1); 
		
		rollingTexts = rollingtxts;
		
		myContentSize = spr1.getBoundingBox().size;
		
		// The label is a child of spr1, so it moves and fades with that face.
		lbltxt = CCLabel.makeLabel(getRandomRollingText(), "phagspab.ttf", 18.0f);
		spr1.addChild(lbltxt, 1, 1);   
		
		StartAction();
    }
	
	public void DoRollText() {
		// Each cycle resets the label to the horizontal centre, 20% up, with a fresh string. It
		// slides 10 down while fading in over 1 s, holds for 2 s, slides another 10 down while
		// fading out in 0.5 s, then restarts.
		lbltxt.setPosition(spr1.getContentSize().width / 2.0f,(spr1.getContentSize().height * 0.2f));
		lbltxt.setString(getRandomRollingText());
		CCIntervalAction fin = CCSpawn.actions(CCMoveBy.action(1.0f, CGPoint.make(0.0f, -10.0f)),CCFadeIn.action(1.0f));
		CCIntervalAction fout = CCSpawn.actions(CCMoveBy.action(0.5f, CGPoint.make(0.0f, -10.0f)),CCFadeOut.action(.5f));
		
		CCIntervalAction roll = CCSequence.actions(
				fin, 
				CCDelayTime.action(2f),
				fout,
				CCCallFuncN.action(this, "resetAction")
		);
		lbltxt.runAction(roll);
	}
	
	/********************************************************************************************
	 * Returns a random string from the given list of strings 
	 ********************************************************************************************/
	public String getRandomRollingText() {
		 
		 // rollingTexts must not be empty, since get on an empty list throws.
		 return rollingTexts.get(GameManager.getNewRandomNumber(rollingTexts.size()));
	}
	
	public void StartAction() {
		// resetAction ignores the null sender.
		resetAction(null);		
	}
	
	public void DoFlip(SpNodeFlipType type){
		
		
		// XFlip squashes the height to 0, YFlip squashes the width to 0, and Centreoid keeps (0,
		// 0) and shrinks to a point.
		CGPoint flipTo = CGPoint.getZero(); 
		if (type ==  SpNodeFlipType.XFlip)
			flipTo = CGPoint.make(0.0f,1.0f);
		else if (type ==  SpNodeFlipType.YFlip)
			flipTo = CGPoint.make(1.0f,0.0f);

		float dt = 0.5f;
			
		// The faces swap at the midpoint, while the node is flat; one flip takes 2.5 s including
		// the pause.
		CCIntervalAction flip = CCSequence.actions(
				CCScaleTo.action(1.0f,flipTo.x,flipTo.y),  // scale to zero/half size
				CCCallFuncN.action(this, "doUpdate"),
				CCScaleTo.action(1.0f,1.0f,1.0f), // scale back to normal size
				CCDelayTime.action(dt),
				CCCallFuncN.action(this, "resetAction")  // start the next action after a delay
				);
		
		this.runAction(flip);
			
	}
	
	public void resetAction(Object sender) {
		// Clears only actions run on this node itself, such as a finished flip; the tile, spr2 and
		// label actions run on children and are not touched.
		this.stopAllActions();
		
		if (atype == SpNodeActionType.Grid) {
			// Start delays for the nine tiles: tile i waits delayt[ar[i]], so the order in which
			// tiles turn changes with each shuffle.
			float[] delayt=new float[] {1.0f,0.5f,2.45f,2.0f,1.5f,3.25f,0.75f,3.5f,3.5f};
			float dt;
			float[] dtv = new float[] {0.3f,0.5f,0.7f,1.0f}; // dtv=delay time values
			CGPoint flipTo = CGPoint.getZero(); 
			int[] ar=new int[9];
			ar[0]=0;ar[1]=1;ar[2]=2;ar[3]=3;ar[4]=4;ar[5]=5;ar[6]=6;ar[7]=7;ar[8]=8;
				
			flipTo = CGPoint.make(1.0f,0.0f);
			flippedCount=0;
			
	        GameManager.shuffleArray(ar);
			for (int i=0;i<9;i++) {
						
				dt=delayt[ar[i]];
						
				CCIntervalAction flip = CCSequence.actions(	
						CCDelayTime.action(dt),
						CCScaleTo.action(1.0f,flipTo.x,flipTo.y),   // scale to zero/half size
						CCCallFuncN.action(this, "doUpdateGrid"),
						CCScaleTo.action(1.0f,1.0f,1.0f),			// scale to normal size (allow time for parent rearrange)
						CCCallFuncN.action(this, "tileFlipped")
					);
				// tileID picks the tile set that is currently on top.
				if (tileID==0)
					gSprites2[i].runAction(flip);
				else {
					gSprites1[i].runAction(flip);
				}
			}
		}
		else if (atype == SpNodeActionType.RollingText) {
			DoRollText();
		}
		else {
			// If getNewRandomNumber(2) yields 0 and 1 evenly, each cycle fades half the time and
			// otherwise flips: YFlip 1/4, XFlip 1/8 and Centreoid 1/8 overall.
			if (GameManager.getNewRandomNumber(2) == 0) {
				atype = SpNodeActionType.Flip;
				if (GameManager.getNewRandomNumber(2) == 0)
					DoFlip(SpNodeFlipType.YFlip);
				else {
					if (GameManager.getNewRandomNumber(2) == 0)
						DoFlip(SpNodeFlipType.XFlip);
					else
						DoFlip(SpNodeFlipType.Centreoid);
				}
			}
			else {
				atype = SpNodeActionType.FadeInOut;
				DoFadeInOut();
			}
		}
		
	}
	
	public void tileFlipped(Object _object) {
		flippedCount++;
		
		// Each of the nine tiles reports once per round; the ninth call toggles tileID and starts
		// the next round with a new shuffle.
		if (flippedCount >= 9) {
			tileID = 1 - tileID;
			resetAction(null);
		}
		
	}
	
	public void DoFadeInOut() {
		
		// Only spr2 fades. Its z-order swaps while it is fully transparent, so the visible face
		// changes every cycle, whichever layer spr2 ends on. One cycle lasts 8 s.
		CCSequence fadeinout = CCSequence.actions(
								CCFadeOut.action(2f), 
								CCCallFuncN.action(this, "doUpdate"),
								CCDelayTime.action(2.0f),
								CCFadeIn.action(2f),
								CCDelayTime.action(2f),
								CCCallFuncN.action(this, "resetAction"));
		spr2.runAction(fadeinout);
	}
	
	public void doUpdateGrid(Object _object) {
		// split sprites re-order
			
		CCSprite parentSprite = (CCSprite) _object;
		// CCCallFuncN passes the tile that ran the flip: with tileID 0, tile 4 of gSprites2 has
		// tag 24 and its partner is tag 14.
		int s1 = parentSprite.getTag();
		int s2 = s1+10;
		
		if (tileID==0)
			s2 = s1-10;
		
		CCSprite spr1 = (CCSprite) this.getChildByTag(s1);
		CCSprite spr2 = (CCSprite) this.getChildByTag(s2);
		
		// Trading z-orders puts the partner tile on top while the flipping tile is flat.
		int swapZorder = spr1.getZOrder();
		this.reorderChild(spr1, spr2.getZOrder());
		this.reorderChild(spr2, swapZorder);
		
	}

	/** Event Handler **/
	public void doUpdate(Object _object) {
		// The sender is the node that runs the action (this node for a flip, spr2 for a fade); the
		// faces swapped are always this node's.
		CCSpNode parentNode = this;
		// Swaps the z-orders of the tag 1 and tag 2 sprites so the lower one becomes visible; only
		// Random-mode nodes have both.
		CCSprite spr1 = (CCSprite) parentNode.getChildByTag(1);
		CCSprite spr2 = (CCSprite) parentNode.getChildByTag(2);
		
		int swapZorder = spr1.getZOrder();
		parentNode.reorderChild(spr1, spr2.getZOrder());
		parentNode.reorderChild(spr2, swapZorder);
	}
}
