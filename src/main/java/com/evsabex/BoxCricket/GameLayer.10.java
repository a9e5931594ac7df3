package com.evsabex.BoxCricket;

import com.badlogic.gdx.physics.box2d.Body;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class GameLayer extends CCLayer {
    private CCMenuItemSprite pause;
    CCLayer popupLayer;
    Body[] player_bodies = new Body[9];

    /**
     * Hides Popup Layer and moves it from screen to top
     * and resumes the director
     */
    public void hidePopup(){
        pause.setVisible(true);
        CCDirector.sharedDirector().resume();
        // Resumes the director before starting the move, since the slide-out action cannot run
        // while the director is paused.
        popupLayer.runAction(CCSequence.actions(CCMoveTo.action(0.5f, CGPoint.make(0, 200)), CCCallFunc.action(this, "popupHideAnimationOver")));
    }
	
	/*
	 ** Function Info		: This function changes the facial expression of the player's torso sprite.
	 ** Function Parameters	: int expId (means expression id)
	 */
    public void changeFaceExp(int expId){
        int ExpId = expId; // just to avoid the assign value to expId;
        // Cancels any pending revert first, so a new expression always gets a full 3 seconds
        // instead of being cut short by an older timer.
        unschedule("setNormalFaceExp");

        // Requesting expression 2 picks angry or miss at random; when getNewRandomNumber(2)
        // returns 0 the miss face (3) is shown instead.
        if(ExpId == 2){
            // decide between angry face and miss face..
            int select = GameManager.getNewRandomNumber(2);
            if (select == 0)
                ExpId = 3;
        }

        // Assumes player_bodies[0] is the torso body and that its user data is the torso sprite
        // holding children tagged 1, 2 and 3.
        CCSprite torso_sprite = ((CCSprite)this.player_bodies[0].getUserData());

        CCSprite smile = (CCSprite)torso_sprite.getChildByTag(1);
        CCSprite angry = (CCSprite)torso_sprite.getChildByTag(2);
        CCSprite miss = (CCSprite)torso_sprite.getChildByTag(3);

        // An id outside 0 to 3 changes no sprite and schedules nothing.
        switch(ExpId){
            case 0:		// Normal Expression
                smile.setVisible(false);
                angry.setVisible(false);
                miss.setVisible(false);
                break;
            case 1:		// Smile Expression
                smile.setVisible(true);
                angry.setVisible(false);
                miss.setVisible(false);
                schedule("setNormalFaceExp", 3); // will display normal expression after 3 seconds.
                break;
            case 2:		// Angry Expression
                smile.setVisible(false);
                angry.setVisible(true);
                miss.setVisible(false);
                schedule("setNormalFaceExp", 3); // will display normal expression after 3 seconds.
                break;
            case 3:		// Miss Expression
                smile.setVisible(false);
                angry.setVisible(false);
                miss.setVisible(true);
                schedule("setNormalFaceExp", 3); // will display normal expression after 3 seconds.
                break;
        }
    }

    public void setNormalFaceExp(float dt) {
        // Unscheduled here so the revert runs once; changeFaceExp(0) schedules nothing new.
        unschedule("setNormalFaceExp");
        changeFaceExp(0);
    }
}
