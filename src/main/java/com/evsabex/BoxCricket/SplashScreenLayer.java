/*
 * Shows the splash image full-centered and, after about two seconds, asks GameManager to switch to
 * the main menu state.
 */
package com.evsabex.BoxCricket;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SplashScreenLayer extends CCLayer {
	
    private static float timeInSplashScreen=3.0f;

    public static CCScene scene() {
	    CCScene scene = CCScene.node();
	    CCLayer layer = new SplashScreenLayer();
	    scene.addChild(layer);
	    return scene;
    }
	
    protected SplashScreenLayer() 
    {
    	CGSize size = CCDirector.sharedDirector().winSize();
    	
    	CCSprite background = CCSprite.sprite("splash.png");
    	background.setPosition(CGPoint.make(size.width/2, size.height/2));
    	
    	this.addChild(background,0);
    	// A scheduled selector repeats every 2 seconds, so GoToMenuLayer unschedules itself on its
    	// first call to switch state only once.
    	this.schedule("GoToMenuLayer",2.0f);
	}

    public void GoToMenuLayer(float dt){
      this.unschedule("GoToMenuLayer");
      GameManager.switchState(Constants.STATE_MAIN_MENU);
    }

   @Override public void onExit() {
    super.onExit();
    // Leaving the scene stops any pending timer and removes the background with cleanup.
    unscheduleAllSelectors();			  
    removeAllChildren(true);			  
   }
}
