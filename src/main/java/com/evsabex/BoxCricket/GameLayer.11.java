package com.evsabex.BoxCricket;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Layer that builds the run flaps. Each flap is a light dynamic Box2D body hinged to a static
 * hinge body, and each body's user data is the sprite it drives.
 */
public class GameLayer extends CCLayer{
	public enum Powerup
	{ 
	  No_Power, 
	  No_Stumps, 
	  Double_Run_For_Six_Balls, 
	  Power_Bat, 
	  Slow_Balls, 
	  FLAP_HIDE, 
	  FOUR_TIMES_RUNS, 
	  FLAP_CHANGE, 
	  Four_Rain, 
	  Six_Rain, 
	  Randomiser, 
	  One_Up,      
	  Shuffler,
	  SIX_TIMES_RUNS,
	  iBall
	};
	/**
	 * Base height of the flap stack, taken through GetPVal once when the class loads.
	 */
	private static final float PLAYER_BASE_Y= GetPVal(0.875f) ;
	ccColor3B flapInitClr;
	Body oneRun;
	World world;
	CGSize screenSize=CCDirector.sharedDirector().winSize();
	private CCLayer panningLayer;
	String flappostFix="";
		   /**
		    * Per-innings counters and flags. Every field starts at zero or false, including life.
		    */
		   public class InningsData {
			   boolean bAddNewCoinBag;
			   boolean bFiftyDone;
			   boolean bHighScoreDone;
			   boolean bHundredDone;
			   int coins_selected_for_current_bag;
			   int current_coin_bag;
			   int hat_trik_counter4;
			   int hat_trik_counter6;
			   int total_balls;
			   int total_coins_selected;
			   int total_fours;
			   int total_runs;
			   int total_sixs;
			   int total_wicket;
			   int life = 0;
		   }
		   /**
		    * Holds a joint's two local anchors and its angle limits in whole degrees.
		    */
		   public class JointData {
			   int lowerAngle;
			   int upperAngle;
			   Vector2 anchorA;
			   Vector2 anchorB;
			   public JointData(Vector2 vA,Vector2 vB,int lA,int uA){
				   this.anchorA=vA;
				   this.anchorB=vB;
				   this.lowerAngle=lA;
				   this.upperAngle=uA;
			   }
			   
		   }
	/**
	 * Builds the top border, then, outside NetPractice, the right flaps 1, 2, 4 and 6 and the left
	 * flaps 4 and 6, each with a hinge and a revolute joint. The layer's world and panningLayer
	 * must already be set before this runs.
	 */
	public void DrawRunRight(){
		// Every flap and hinge y below adds this offset after the division by 32, so it is in
		// world units, not pixels.
		float offset_y=PLAYER_BASE_Y+0.15625f;
		float flap_height_by_2=37;
		float scaleFactorX=0.7f,scaleFactorY=0.8f;
		 // Every joint uses the same anchors. The flap is pinned near its top, (flap_height_by_2 -
		 // 2), and the hinge a little below its centre, -4. Both are divided by 32, like every
		 // other physics size here.
		 CGPoint anchorA=CGPoint.make(GetPVal(0)/32, GetPVal(flap_height_by_2-2.0f)/32);
		 CGPoint anchorB= CGPoint.make(GetPVal(0)/32, GetPVal(-4)/32);
		 
		flapInitClr=ccColor3B.ccGRAY;
		CCSprite spStickOneRun,spStickTwoRun,spStickFourRun,spHinch,spHinchTwo,spHinchFour;
		CCSprite sp4RunActual,spFourLeft,spHinchFourL,sp6RunActual,spStickSixRun,spSixHinch,spHinchSixL,spStickSixRunL;
		// The suffix picks a texture set per mode. NetPractice leaves it unchanged and draws only
		// the two side panels. A mode not listed also keeps whatever suffix the field already
		// holds, which is "" at first.
		if(GameManager.gameMode==GameManager.GameMode.Contest){
			 flappostFix="_1.png";
		}else if(GameManager.gameMode==GameManager.GameMode.NetPractice){
			spStickOneRun=CCSprite.sprite("np_runpanel_1.png",true);
			spStickOneRun.setPosition(spStickOneRun.getContentSize().width/2, spStickOneRun.getContentSize().height/2);
			addChild(spStickOneRun,0);
			spStickOneRun=CCSprite.sprite("np_runpanel_2.png",true);
			// The right panel is placed against a hard-coded 480-pixel width, not screenSize.
			spStickOneRun.setPosition(480-(spStickOneRun.getContentSize().width/2), spStickOneRun.getContentSize().height/2);
			addChild(spStickOneRun,0);
		}else if(GameManager.gameMode==GameManager.GameMode.Challange){
			 flappostFix="_2.png";
		}else if(GameManager.gameMode==GameManager.GameMode.SuperOver){
			 flappostFix="_3.png";
		}
		//TOP BORDER :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
		 PolygonShape box = new PolygonShape();
		 FixtureDef fixtureDef= new FixtureDef();
		 BodyDef dfUpperBorder = new BodyDef();
	      dfUpperBorder.type = BodyDef.BodyType.StaticBody;
	      // Centred across the screen, with its centre half of an 18-unit strip below the top
	      // edge.
	      dfUpperBorder.position.set((GetPVal(screenSize.width)/2)/32,(GetPVal(screenSize.height)-(GetPVal(18)/2))/32);
	      // NetPractice has no flaps, so its border spans the full 480 width (half-width 240). The
	      // other modes stop at 211 on each side.
	      if(GameManager.gameMode==GameManager.GameMode.NetPractice)box.setAsBox(GetPVal(240)/32,GetPVal(9)/32);
	      else box.setAsBox(GetPVal(211)/32,GetPVal(9)/32);
	      fixtureDef.shape=box;
	      fixtureDef.density=0;
	      // Box2D collides two fixtures only if each one's mask shares a bit with the other's
	      // category. 18 & 4 == 0, so the border, flaps and hinges never collide with one another,
	      // only with category-4 bodies.
	      fixtureDef.filter.categoryBits=18; // What i am call
	      fixtureDef.filter.maskBits=4;    // Who i  wana collied with
	      fixtureDef.setUserData(4);
	      Body bdUpperBorder=world.createBody(dfUpperBorder);
	      bdUpperBorder.createFixture(fixtureDef);
      
//=============================================================================================
	  //ONERUN::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
      if(GameManager.gameMode!=GameManager.GameMode.NetPractice){
      
      spStickOneRun=CCSprite.sprite("1right"+flappostFix,true);
      spStickOneRun.setColor(flapInitClr);
      spStickOneRun.setUserData("1R");
      // Scaling by 1/0.7 only changes how the sprite is drawn. Body sizes below come from the
      // unscaled content size.
      spStickOneRun.setScale(1/.7f);
      BodyDef dfOneRun = new BodyDef();
      dfOneRun.type = BodyDef.BodyType.DynamicBody;
      dfOneRun.angle=0;
      // Right-aligned: x = (GetPVal(width) - spriteWidth/2)/32. For example, with 480 and a
      // 64-wide sprite, x = (480 - 32)/32 = 14.
      dfOneRun.position.set((GetPVal(screenSize.width)-spStickOneRun.getContentSize().width/2)/32,
    		  ((spStickOneRun.getContentSize().height/2))/32+offset_y);
      // The collision box is shrunk to 70% of the sprite's width and 80% of its height. For a
      // 64x100 sprite, the half-extents go from 1.0 x 1.5625 to 0.7 x 1.25.
      CGSize pBoxSize=CGSize.make(((spStickOneRun.getContentSize().width/2)/32)*scaleFactorX,
    		  (((spStickOneRun.getContentSize().height/2))/32)*scaleFactorY);
     
      box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
      fixtureDef.shape=box;
      // A very low density keeps the flaps light, so the ball swings them instead of being stopped
      // by them.
      fixtureDef.density=0.001f;
      fixtureDef.filter.categoryBits=18; // What i am call
      fixtureDef.filter.maskBits=4;    // Who i  wana collied with
      oneRun=world.createBody(dfOneRun);
      oneRun.createFixture(fixtureDef);
     oneRun.setUserData(spStickOneRun);
     
      spStickTwoRun=CCSprite.sprite("2right"+flappostFix,true);
      spStickTwoRun.setColor(flapInitClr);
      spStickTwoRun.setUserData("2R");
      spStickTwoRun.setScale(1/.7f);
      BodyDef dfTwoRun = new BodyDef();
      dfTwoRun.type = BodyDef.BodyType.DynamicBody;
      dfTwoRun.angle=0;
      // Each flap sits on top of the ones below it. Its y is the sum of the lower sprites' heights
      // plus half its own height, minus an overlap (13, then 22, then 30) that pulls it down into
      // the flap below.
      dfTwoRun.position.set((GetPVal(screenSize.width)-spStickTwoRun.getContentSize().width/2)/32,
    		  (spStickOneRun.getContentSize().height+(spStickTwoRun.getContentSize().height/2-GetPVal(13)))/32+offset_y);
      // pBoxSize comes from the one-run sprite, so every flap gets that same collision size
      // whatever its own texture measures.
      box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
      fixtureDef.shape=box;
      fixtureDef.density=0.001f;
      fixtureDef.filter.categoryBits=18; // What i am call
      fixtureDef.filter.maskBits=4;    // Who i  wana collied with
      Body TwoRun=world.createBody(dfTwoRun);
      TwoRun.createFixture(fixtureDef);

     TwoRun.setUserData(spStickTwoRun);

     sp4RunActual=CCSprite.sprite("4right"+flappostFix,true);
     sp4RunActual.setColor(flapInitClr);
     spStickFourRun=sp4RunActual;
     spStickFourRun.setUserData("4R");
     spStickFourRun.setScale(1/.7f);
    
      BodyDef dfFourRun = new BodyDef();
      dfFourRun.type = BodyDef.BodyType.DynamicBody;
      dfFourRun.angle=0;
      dfFourRun.position.set((GetPVal(screenSize.width)-spStickFourRun.getContentSize().width/2)/32,
    		  ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+
    				  (spStickFourRun.getContentSize().height/2-GetPVal(22))))/32+offset_y);
      box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
      fixtureDef.shape=box;
      fixtureDef.density=0.001f;
      fixtureDef.filter.categoryBits=18; // What i am call
      fixtureDef.filter.maskBits=4;    // Who i  wana collied with
      Body FourRun=world.createBody(dfFourRun);
      FourRun.createFixture(fixtureDef);

      FourRun.setUserData(spStickFourRun);

  //  ADD JOINT FOR 1RUN HINCH SPRITE AND ITS BEHAVIOUR
        panningLayer.addChild(spStickOneRun,50);
        panningLayer.addChild(spStickTwoRun,50);
        panningLayer.addChild(spStickFourRun,50);
        
        // add the hexigon hintch body
         spHinch=CCSprite.sprite("hinge"+flappostFix,true);
         spHinch.setUserData("H");
         spHinch.setScale(1/.7f);
         BodyDef dfHinchOneRun=new BodyDef();
         dfHinchOneRun.type=BodyDef.BodyType.StaticBody;
         dfHinchOneRun.position.set((GetPVal(screenSize.width)-spHinch.getContentSize().width/2)/32,
        		 ((spStickOneRun.getContentSize().height-GetPVal(10))/32)+offset_y);
         CGSize pBoxSize_h=CGSize.make(((spHinch.getContentSize().width/2)/32)*scaleFactorX,
         	    (((spHinch.getContentSize().height/2))/32)*scaleFactorY);
         box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
         fixtureDef.shape=box;
         fixtureDef.density=0;
         fixtureDef.filter.categoryBits=18;
         fixtureDef.filter.maskBits=4;    // Who i  wana collied with
         fixtureDef.setUserData(5);
         Body bdHinch=world.createBody(dfHinchOneRun);
         bdHinch.createFixture(fixtureDef);
         bdHinch.setUserData(spHinch);
         // The hinges use z 50 or 51. The ones at 51 draw over the flaps they hold.
         panningLayer.addChild(spHinch,50);
         
         RevoluteJointDef jd= new RevoluteJointDef();
         jd.enableLimit=true;
         // The flap and its hinge overlap, so contact between them is turned off to keep the pair
         // from pushing apart.
         jd.collideConnected=false;// no self collision
         jd.bodyA=oneRun;
         jd.bodyB=bdHinch;
         jd.localAnchorA.set(anchorA.x,anchorA.y);
         jd.localAnchorB.set(anchorB.x,anchorB.y);
         // The one-run flap may swing only 45 degrees one way. The higher right flaps may swing
         // 90, and all of them only 5 degrees back the other way.
         jd.lowerAngle=(float) CC_DEGREES_TO_RADIANS(-45);
         jd.upperAngle=(float) CC_DEGREES_TO_RADIANS(5);
         world.createJoint(jd);
       //*********************************************************************** 
         
       //************ 2 run hinge, joint and behaviour
         spHinchTwo=CCSprite.sprite("hinge"+flappostFix,true);
         spHinchTwo.setUserData("H");
         spHinchTwo.setScale(1/.7f);
         BodyDef dfHinchTwoRun=new BodyDef();
         dfHinchTwoRun.type=BodyDef.BodyType.StaticBody;
         dfHinchTwoRun.position.set((GetPVal(screenSize.width)-spHinchTwo.getContentSize().width/2)/32,
        		 (spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height-GetPVal(15))/32+offset_y);
         box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
         fixtureDef.shape=box;
         fixtureDef.density=0;
         fixtureDef.filter.categoryBits=18;
         fixtureDef.filter.maskBits=4;    // Who i  wana collied with
         fixtureDef.setUserData(5);
         Body bdHinchTwo=world.createBody(dfHinchTwoRun);
         bdHinchTwo.createFixture(fixtureDef);
         bdHinchTwo.setUserData(spHinchTwo);
         panningLayer.addChild(spHinchTwo,51);
         
         RevoluteJointDef jdTwoHinch= new RevoluteJointDef();
         jdTwoHinch.enableLimit=true;
         jdTwoHinch.collideConnected=false;// no self collision
         jdTwoHinch.bodyA=TwoRun;
         jdTwoHinch.bodyB=bdHinchTwo;
         jdTwoHinch.localAnchorA.set(anchorA.x,anchorA.y);
         jdTwoHinch.localAnchorB.set(anchorB.x,anchorB.y);
         // The limits are negative for right flaps and positive (-5 to 90) for left flaps, so each
         // side swings away from its own wall.
         jdTwoHinch.lowerAngle=(float) CC_DEGREES_TO_RADIANS(-90);
         jdTwoHinch.upperAngle=(float) CC_DEGREES_TO_RADIANS(5);
         world.createJoint(jdTwoHinch);
       //*********************************************************************** 
         
         // add the hexigon hintch body
         spHinchFour=CCSprite.sprite("hinge"+flappostFix,true);
         spHinchFour.setUserData("H");
         spHinchFour.setScale(1/.7f);
         BodyDef dfHinchFourRun=new BodyDef();
         dfHinchFourRun.type=BodyDef.BodyType.StaticBody;
         dfHinchFourRun.position.set((GetPVal(screenSize.width)-spHinchFour.getContentSize().width/2)/32,
        		 ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height-GetPVal(22)))/32+offset_y);
         box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
         fixtureDef.shape=box;
         fixtureDef.density=0;
         fixtureDef.filter.categoryBits=18;
         fixtureDef.filter.maskBits=4;    // Who i  wana collied with
         fixtureDef.setUserData(5);
         Body bdHinchFour=world.createBody(dfHinchFourRun);
         bdHinchFour.createFixture(fixtureDef);
         bdHinchFour.setUserData(spHinchFour);
         panningLayer.addChild(spHinchFour,51);
   
         RevoluteJointDef jdFourHinch= new RevoluteJointDef();
         jdFourHinch.enableLimit=true;
         jdFourHinch.collideConnected=false;// no self collision
         jdFourHinch.bodyA=FourRun;
         jdFourHinch.bodyB=bdHinchFour;
         jdFourHinch.localAnchorA.set(anchorA.x,anchorA.y);
         jdFourHinch.localAnchorB.set(anchorB.x,anchorB.y);
         jdFourHinch.lowerAngle=(float) CC_DEGREES_TO_RADIANS(-90);
         jdFourHinch.upperAngle=(float) CC_DEGREES_TO_RADIANS(5);
         world.createJoint(jdFourHinch);
         
         // left 4 run flap
         spFourLeft=CCSprite.sprite("4left"+flappostFix,true);
         spFourLeft.setColor(flapInitClr);
         spFourLeft.setUserData("4L");
         spFourLeft.setScale(1/.7f);
          BodyDef dfFourRunL = new BodyDef();
          dfFourRunL.type = BodyDef.BodyType.DynamicBody;
          dfFourRunL.angle=0;
          dfFourRunL.position.set(((spFourLeft.getContentSize().width/2)/32),
    		  ( dfHinchFourRun.position.y));
          box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
          fixtureDef.shape=box;
          fixtureDef.density=0.001f;
          fixtureDef.filter.categoryBits=18; // What i am call
          fixtureDef.filter.maskBits=4;    // Who i  wana collied with
          Body FourRunL=world.createBody(dfFourRunL);
          FourRunL.createFixture(fixtureDef);
         FourRunL.setUserData(spFourLeft);
     
          panningLayer.addChild(spFourLeft,50);
      
                 // add the hexigon hintch body
                 spHinchFourL=CCSprite.sprite("hingeL"+flappostFix,true);
                 spHinchFourL.setUserData("H");
                 spHinchFourL.setScale(1/.7f);
                 BodyDef dfHinchFourRunL=new BodyDef();
                 dfHinchFourRunL.type=BodyDef.BodyType.StaticBody;
                 // Left hinges sit against the left edge, moved 6 inward from half their width.
                 dfHinchFourRunL.position.set(((spHinchFourL.getContentSize().width/2-GetPVal(6))/32),
                		 dfHinchFourRun.position.y);
                 box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
                 fixtureDef.shape=box;
                 fixtureDef.density=0;
                 fixtureDef.filter.categoryBits=18;
                 fixtureDef.filter.maskBits=4;    // Who i  wana collied with
                 fixtureDef.setUserData(5);
                 Body bdHinchFourL=world.createBody(dfHinchFourRunL);
                 bdHinchFourL.createFixture(fixtureDef);
                 bdHinchFourL.setUserData(spHinchFourL);
                 panningLayer.addChild(spHinchFourL,50);
           
                 RevoluteJointDef jdFourL= new RevoluteJointDef();
                 jdFourL.enableLimit=true;
                 jdFourL.collideConnected=false;// no self collision
                 jdFourL.bodyA=FourRunL;
                 jdFourL.bodyB=bdHinchFourL;
                 jdFourL.localAnchorA.set(anchorA.x,anchorA.y);
                 jdFourL.localAnchorB.set(anchorB.x,anchorB.y);
                 jdFourL.lowerAngle=(float) CC_DEGREES_TO_RADIANS(-5);
                 jdFourL.upperAngle=(float) CC_DEGREES_TO_RADIANS(90);
                 world.createJoint(jdFourL);
                 
          //{{{{{{{{{{{{{{{{{{{{{{SIX JOINTS}}}}}}}}}}}}}}}}}}}}}
         
         sp6RunActual=CCSprite.sprite("6right"+flappostFix,true);
         sp6RunActual.setColor(flapInitClr);
         spStickSixRun=sp6RunActual;
         sp6RunActual.setUserData("6R");
         sp6RunActual.setScale(1/.7f);
          BodyDef dfSixRun = new BodyDef();
          dfSixRun.type = BodyDef.BodyType.DynamicBody;
          dfSixRun.angle=0;
          dfSixRun.position.set((GetPVal(screenSize.width)-spStickSixRun.getContentSize().width/2)/32,
    		  ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height+
    				( spStickSixRun.getContentSize().height/2-GetPVal(30))))/32+offset_y);
          box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
          fixtureDef.shape=box;
          fixtureDef.density=0.001f;
          fixtureDef.filter.categoryBits=18; // What i am call
          fixtureDef.filter.maskBits=4;    // Who i  wana collied with
          Body SixRun=world.createBody(dfSixRun);
          SixRun.createFixture(fixtureDef);
          SixRun.setUserData(spStickSixRun);
          panningLayer.addChild(spStickSixRun,50);
             
                 // add the hexigon hintch body
                 spSixHinch=CCSprite.sprite("hinge"+flappostFix,true);
                 spSixHinch.setUserData("H");
                 spSixHinch.setScale(1/.7f);
                 BodyDef dfHinchSixRun=new BodyDef();
                 dfHinchSixRun.type=BodyDef.BodyType.StaticBody;
                 dfHinchSixRun.position.set((GetPVal(screenSize.width)-spSixHinch.getContentSize().width/2)/32,
                		 ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height+spStickSixRun.getContentSize().height-GetPVal(30)))/32+offset_y);
                 box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
                 fixtureDef.shape=box;
                 fixtureDef.density=0;
                 fixtureDef.filter.categoryBits=18;
                 fixtureDef.filter.maskBits=4;    // Who i  wana collied with
                 fixtureDef.setUserData(5);
                 Body bdHinchSix=world.createBody(dfHinchSixRun);
                 bdHinchSix.createFixture(fixtureDef);
                 bdHinchSix.setUserData(spSixHinch);
                 panningLayer.addChild(spSixHinch,51);
           
                 RevoluteJointDef jdSixHinch= new RevoluteJointDef();
                 jdSixHinch.enableLimit=true;
                 jdSixHinch.collideConnected=false;// no self collision
                 jdSixHinch.bodyA=SixRun;
                 jdSixHinch.bodyB=bdHinchSix;
                 jdSixHinch.localAnchorA.set(anchorA.x,anchorA.y);
                 jdSixHinch.localAnchorB.set(anchorB.x,anchorB.y);
                 jdSixHinch.lowerAngle=(float) CC_DEGREES_TO_RADIANS(-90);
                 jdSixHinch.upperAngle=(float) CC_DEGREES_TO_RADIANS(5);
                 world.createJoint(jdSixHinch);
                 
            //{{{{{{{{{{{{{{{{{{{{{{SIX LEFT JOINTS}}}}}}}}}}}}}}}}}}}}}
                 
                 spStickSixRunL=CCSprite.sprite("6left"+flappostFix,true);
                 spStickSixRunL.setColor(flapInitClr);
                 spStickSixRunL.setUserData("6L");
                 spStickSixRunL.setScale(1/.7f);
                  BodyDef dfSixRunL = new BodyDef();
                  dfSixRunL.type = BodyDef.BodyType.DynamicBody;
                  dfSixRunL.angle=0;
                  // The x comes from the right six sprite's width, and the y is computed like the
                  // right six flap but with the left sprite's half-height.
                  dfSixRunL.position.set(((spStickSixRun.getContentSize().width/2)/32),
            		  ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height+
            				  (spStickSixRunL.getContentSize().height/2-GetPVal(30))))/32+offset_y);
                  box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
                  fixtureDef.shape=box;
                  fixtureDef.density=0.001f;
                  fixtureDef.filter.categoryBits=18; // What i am call
                  fixtureDef.filter.maskBits=4;    // Who i  wana collied with
                  Body SixRunL=world.createBody(dfSixRunL);
                  SixRunL.createFixture(fixtureDef);
                  SixRunL.setUserData(spStickSixRunL);
                  panningLayer.addChild(spStickSixRunL,50);
              	     
                         // add the hexigon hintch body
                         spHinchSixL=CCSprite.sprite("hingeL"+flappostFix,true);
                         spHinchSixL.setUserData("H");
                         spHinchSixL.setScale(1/.7f);
                         BodyDef dfHinchSixRunL=new BodyDef();
                         dfHinchSixRunL.type=BodyDef.BodyType.StaticBody;
                         dfHinchSixRunL.position.set(((spHinchSixL.getContentSize().width/2-GetPVal(6))/32),
                        		 ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height+spStickSixRun.getContentSize().height-GetPVal(30)))/32+offset_y);
                         box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
                         fixtureDef.shape=box;
                         fixtureDef.density=0;
                         fixtureDef.filter.categoryBits=18;
                         fixtureDef.filter.maskBits=4;    // Who i  wana collied with
                         fixtureDef.setUserData(5);
                         Body bdHinchSixL=world.createBody(dfHinchSixRunL);
                         bdHinchSixL.createFixture(fixtureDef);
                         bdHinchSixL.setUserData(spHinchSixL);
                         panningLayer.addChild(spHinchSixL,50);
                   
                         RevoluteJointDef jdSixL= new RevoluteJointDef();
                         jdSixL.enableLimit=true;
                         jdSixL.collideConnected=false;// no self collision
                         jdSixL.bodyA=SixRunL;
                         jdSixL.bodyB=bdHinchSixL;
                         jdSixL.localAnchorA.set(anchorA.x,anchorA.y);
                         jdSixL.localAnchorB.set(anchorB.x,anchorB.y);
                         jdSixL.lowerAngle=(float) CC_DEGREES_TO_RADIANS(-5);
                         jdSixL.upperAngle=(float) CC_DEGREES_TO_RADIANS(90);
                         world.createJoint(jdSixL);
      }

	}
	
}
