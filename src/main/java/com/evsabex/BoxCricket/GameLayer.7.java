package com.evsabex.BoxCricket;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.Iterator;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class GameLayer extends CCLayer {

	private static final float MAX_X_LIMIT_FOR_BALL = GetPVal(480) * 1.0f;
	private static final float BALL_THROW_START_X = GetPVal(480);
	private static final float BALL_THROW_START_Y = GetPVal(135);
	private static final float BALL_THROW_START_Y_VAR = GetPVal(50);
	private CCLabel ballsLabel;
	private CCSprite spBlast;
	private CCAnimation blastAnimation;
	private CCSprite spSixEffect;
	CCSequence tintAction = CCSequence.actions(CCTintTo.action(.2f,
			ccColor3B.ccGREEN), CCTintTo.action(.2f, ccColor3B.ccWHITE));

	static public enum Powerup {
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
	
	ArrayList<Integer> superOverBallTargets = new ArrayList<Integer>();
	public boolean check_bowled_wicket(MyBall myball) {
		
		// In Challenge mode the No_Stumps powerup makes bowled dismissals impossible.
		if (GameManager.gameMode == GameManager.GameMode.Challange  && powerCurrent == Powerup.No_Stumps)
			return false;
			
		// Hidden stumps can never be hit.
		if (stumpMiddle.getVisible() == false)
			return false;
			
		if (myball == null || myball.body == null)
			return false;

		CCSprite s1 = (CCSprite) myball.body.getUserData();

		if (s1 == null)
			return false;

		if (CGRect.intersects(s1.getBoundingBox(), stumpMiddle.getBoundingBox())) {

			
			currentInnings.total_wicket += 1;
			

			myball.runs_for_current_shot = 0;
			GameManager.playSoundEffect(R.raw.wickethit);
			float a1 = GameManager.getNewRandomNumber(5) * -1;
			float r2 = GameManager.getNewRandomNumber(10);
			float a2 = 5f - r2;
			float a3 = GameManager.getNewRandomNumber(10) + 5f;

			stumpLeft.runAction(CCRotateBy.action(0.1f, a1));
			stumpMiddle.runAction(CCRotateBy.action(0.1f, a2));
			stumpRight.runAction(CCRotateBy.action(0.1f, a3));

			changeFaceExp(2);

			// A spare life soaks up the wicket: the stumps spring back and the ball is removed.
			// With no life left the innings ends.
			if (currentInnings.life > 0) {

				currentInnings.life -= 1;
				lifeLabel.setString("" + currentInnings.life);

				stumpLeft.runAction(CCRotateTo.action(0.25f, 0));
				stumpMiddle.runAction(CCRotateTo.action(0.25f, 0));
				stumpRight.runAction(CCRotateTo.action(0.25f, 0));
				destroyBall(myball);
				otherBalls.remove(myball);
				return true;

			} else {

				if (GameManager.gameMode == GameManager.GameMode.Contest)
					showPopup(2);
				else
					showPopup(5);

				GameManager.playSoundEffect(R.raw.out);

				resetCurrentInningsData();

				return true;
			}

			

		}

		return false;
	}

	int ballTarget;

	
 
	MyBall currentBall;
	MyBall tempBall;	
	public int touchCount;
	private boolean waitBallThrow;
	public int[] transrunBlocks;
	World world;
	CCSprite[] ballIndicators = new CCSprite[6];

	private CCSprite run_indicator;
	CCSprite bm_base;
	CCSprite extraBallIndicator;
	CCSprite stumpLeft;
	CCSprite stumpMiddle;
	CCSprite stumpRight;
	CCLabel lifeLabel;
	CCLabel ballLabel;

	InningsData currentInnings = new InningsData();
	ArrayList<MyBall> otherBalls = new ArrayList<MyBall>();

	Powerup powerCurrent;
	private CCLayer panningLayer;
	public boolean bGamePaused;


	public void Caught(MyBall myball, float posX) {
		 

		currentInnings.total_wicket += 1;

		myball.runs_for_current_shot = 0;

		// This stops the next delivery until the popup sequence has run.
		waitBallThrow = true;

		spBlast.setPosition(posX, 300);
		spBlast.setVisible(true);

		GameManager.playSoundEffect(R.raw.wickethit);

		// The blast animation plays, then a one-second pause, then CallPopup ends the innings.
		spBlast.runAction(CCSequence.actions(
				CCAnimate.action(1, blastAnimation, false),
				CCDelayTime.action_3(1f), 
				CCCallFuncN.action_2(this, "CallPopup")));
		 

	}

	public void CallPopup(Object sender) {
		spBlast.setVisible(false);
		showPopup(3);

		GameManager.playSoundEffect(R.raw.pickup);

		resetCurrentInningsData();
		
	}

	

	/**
	 * Run when the six effect ends, this lets the next ball be thrown again.
	 */
	public void CallSixEffectEnded(Object sender) {
		spSixEffect.setVisible(false);
		waitBallThrow = false;
		
	}

	public boolean check_left_right_boundries(MyBall ball) {
		if (ball == null || ball.body == null)
			return false;
			
		if (ball.bCollidedWithBat == false)
			return false;

		// Physics units are turned into screen points at 32 points per metre. A body at x=16 sits
		// at 512 points, past the right limit.
		float pos_x = ball.body.getPosition().x * 32.0f;
		float pos_y = ball.body.getPosition().y * 32.0f;

		int runInBlock = -1;
		// Past the right edge the height picks one of four flaps. Past the left edge only balls
		// above GetPVal(154) score, and lower ones are marked as dropping out with no run.
		if (pos_x > MAX_X_LIMIT_FOR_BALL) {
			if (pos_y <= GetPVal(80))
				runInBlock =  0;
			else if (pos_y <= GetPVal(161))
				runInBlock =  1;
			else if (pos_y <= GetPVal(240))
				runInBlock = 2;
			else
				runInBlock =  3;
		} else if (pos_x < 0) {
			if (pos_y > GetPVal(154) && pos_y <= GetPVal(240))
				runInBlock =  4;
			else if (pos_y > GetPVal(240))
				runInBlock =  5;
			else // no run..diretly falls down
				ball.status = 7;
		}
		// Run values indexed by runInBlock: 0-3 are the right-side flaps from bottom to top, 4-5
		// the left-side flaps. flapIds below must keep the same order.
		int[] actualrunBlocks = { 1, 2, 4, 6, 4, 6 };

		if (runInBlock > -1) {
			if (GameManager.gameMode != GameManager.GameMode.NetPractice) {
				String[] flapIds = { "1R", "2R", "4R", "6R", "4L", "6L" };
				Iterator<Body> b = world.getBodies();
				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					CCSprite spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							if (userdata.toString().equals(flapIds[runInBlock])) {
								spr.runAction(CCSequence.actions(
										CCTintTo.action(1.0f, ccColor3B.ccWHITE),
										CCTintTo.action(0.5f, ccColor3B.ccGRAY)));
							}
						}
					}
				}
			}
			if (powerCurrent == Powerup.Shuffler) {
				// Under Shuffler, transrunBlocks maps the flap that was hit to another slot of
				// actualrunBlocks, so each entry must lie in 0..5 or the lookup throws.
				ball.runs_for_current_shot = actualrunBlocks[(int) transrunBlocks[runInBlock]];
			} else {
				ball.runs_for_current_shot = actualrunBlocks[runInBlock];
			}
		}
		

		// A run bonus from a powerup is applied only when the ball already scored, so shots with
		// no flap hit stay at zero.
		if (ball.runs_for_current_shot > 0) {
			if (powerCurrent == Powerup.FLAP_CHANGE) {
				if (ball.runs_for_current_shot == 1)
					ball.runs_for_current_shot = 4;
				else if (ball.runs_for_current_shot == 2)
					ball.runs_for_current_shot = 6;
			} else if (powerCurrent == Powerup.Four_Rain) 
				ball.runs_for_current_shot = 4;
			else if (powerCurrent == Powerup.Six_Rain) 
				ball.runs_for_current_shot = 6;

			
			// Levels 28 and 29 count consecutive fours or sixes. Any other scoring shot resets the
			// streak.
			if (GameManager.CurrentLevel == 28) {
				if (ball.runs_for_current_shot == 4)
					currentInnings.hat_trik_counter4 += 1;
				else
					currentInnings.hat_trik_counter4 = 0;
			} else if (GameManager.CurrentLevel == 29) {
				if (ball.runs_for_current_shot == 6)
					currentInnings.hat_trik_counter6 += 1;
				else
					currentInnings.hat_trik_counter6 = 0;
			}
		
			if (ball.runs_for_current_shot == 4)
				currentInnings.total_fours += 1;
			else if (ball.runs_for_current_shot == 6)
				currentInnings.total_sixs += 1;

			calculate_run(ball);
			return true;
		}

		return false;
	}
	
	public void removeRunIndicator() {
		
		if (run_indicator != null) {
			this.removeChild(run_indicator, true);
			run_indicator = null;
		}
	}
	
	public void doreset() {
		changeFaceExp(0);
		if (GameManager.gameMode == GameManager.GameMode.Challange) {
			showLevelInfo();
		} else {
			bGamePaused = false;
		}
	}

	

	public void createBall(MyBall myball) {

		myball.delivery_pos = CGPoint.ccp(BALL_THROW_START_X / 32.0f,
				BALL_THROW_START_Y / 32.0f);
		myball.ball_shadow = CCSprite.sprite("ball_shadow.png", true);
		panningLayer.addChild(myball.ball_shadow, 20);

				
		if (GameManager.gameMode == GameManager.GameMode.NetPractice)
			myball.img = CCSprite.sprite("ball_red.png", true);
		else if (GameManager.gameMode == GameManager.GameMode.Challange || GameManager.gameMode == GameManager.GameMode.SuperOver)
			myball.img = CCSprite.sprite("ball_red.png", true);
		else
			myball.img = CCSprite.sprite("ball_white.png", true);

		myball.img.setUserData(myball);
		myball.img.setVisible(false);
		panningLayer.addChild(myball.img, 20);
		

		// Create ball body
		BodyDef bulletBodyDef = new BodyDef();
		bulletBodyDef.type = BodyDef.BodyType.DynamicBody;

		// Delivery data must be set before the body position is read from delivery_pos.
		setBallDeliveryData(myball);
		bulletBodyDef.position.set(myball.delivery_pos.x, myball.delivery_pos.y);
		myball.body = world.createBody(bulletBodyDef);
		myball.body.setUserData(myball.img);
		// The body stays inactive until releaseBallforDelivery wakes it and applies the force.
		myball.body.setActive(false);
		// Create circle shape, radius converted from screen size to physics size
		CircleShape circle = new CircleShape();
		circle.setRadius(myball.img.getContentSize().width / 2 / 32.0f);

		// Create shape definition and add to body
		FixtureDef ballShapeDef = new FixtureDef();
		ballShapeDef.shape = circle;
		ballShapeDef.density = 0.1f;
		ballShapeDef.restitution = 0.5f;
		ballShapeDef.friction = 0.5f;
		// A mask of 0 means the ball fixture collides with no other category.
		ballShapeDef.filter.categoryBits = 4;
		ballShapeDef.filter.maskBits = 0;
		ballShapeDef.setUserData(myball);

		myball.body.createFixture(ballShapeDef);
		myball.status = 0; // reset ball status..not touched yet
		
	}

	public void setBallDeliveryData(MyBall myball) {

		// The value f is not used. The delivery height comes from _y, which ranges over 100 up to
		// 124 scaled points.
		float _x = BALL_THROW_START_X;

		float f = BALL_THROW_START_Y + GameManager.getNewRandomNumber((int) BALL_THROW_START_Y_VAR);

		float _y = GetPVal(100)
				+ GameManager.getNewRandomNumber((int) GetPVal(25));

		myball.delivery_pos = CGPoint.make(_x / 32.0f, _y
				/ 32.0f);

		float force_x;
		float force_y;

		// All forces here are negative, so every ball travels leftward toward the batter.
		if (powerCurrent == Powerup.Slow_Balls) {
			int a = GameManager.getNewRandomNumber(95);
			int b = GameManager.getNewRandomNumber(22);
			force_x = -200 - a;
			force_y = -100 - b;

		} else {

			int ball_delivery_type = (int) GameManager
					.getNewRandomNumber(5);

			int a, b;
			GameManager.getNewRandomNumber(2);
			switch (ball_delivery_type) {

			case 0:
			default:

				a = GameManager.getNewRandomNumber(10);
				b = GameManager.getNewRandomNumber(25);
				force_x = -280 - a;
				force_y = -100 - b;
				break;

			case 1:

				a = GameManager.getNewRandomNumber(100);
				b = GameManager.getNewRandomNumber(30);
				force_x = -230 - a;
				force_y = -100 - b;

				break;

			case 2:

				a = GameManager.getNewRandomNumber(95);
				b = GameManager.getNewRandomNumber(25);
				force_x = -230 - a;
				force_y = -130 - b;

				break;

			case 3:

				a = GameManager.getNewRandomNumber(70);
				b = GameManager.getNewRandomNumber(20);
				force_x = -240 - a;
				force_y = -120 - b;

				break;

			case 4:

				a = GameManager.getNewRandomNumber(60);
				b = GameManager.getNewRandomNumber(23);
				force_x = -250 - a;
				force_y = -100 - b;

				break;

			}
		}

		float frmrate = CCDirector.sharedDirector().getFrameRate();
		// Horizontal force is raised by a quarter and vertical force cut to a quarter. A case-0 x
		// of -285 becomes about -356.
		force_x = force_x * 1.25f;
		force_y = force_y * .25f;

		// About one delivery in four overrides the random pick with a fixed low, flat ball. The
		// forces set here skip the scaling above.
		if (GameManager.getNewRandomNumber(4) == 0) {

			if (GameManager.getNewRandomNumber(3) == 0) {
				myball.delivery_pos = CGPoint.make(BALL_THROW_START_X
						/ 32.0f, GetPVal(120) / 32.0f);
				force_x = -280;
				force_y = -55;

			} else {
				myball.delivery_pos = CGPoint.make(BALL_THROW_START_X
						/ 32.0f, GetPVal(130) / 32.0f);
				force_x = -300;
				force_y = -75;
			}
		}

		// At more than 55 fps the force gets another 1.2x. Otherwise only y is raised by 1.1x.
		// Both values are then turned into physics units.
		if (frmrate > 55) {
			myball.delivery_force = new Vector2((1.2f * force_x)
					/ 32.0f, (1.2f * force_y) / 32.0f);
		} else {
			myball.delivery_force = new Vector2((force_x)
					/ 32.0f, (1.1f * force_y) / 32.0f);
		}

	}

	public float ptm(float i) {
		return i / 32.0f;
	}

	public void throwBall() {
		MyBall myball = new MyBall();

		touchCount = 0;

		myball.bJustCollidedCoinBag = false;
		myball.willCollideWithCoinBag = false;
		myball.bCollidedWithBat = false;
		myball.bCollidedWithGround = false;
		myball.bCollidedWithHinge = false;
		
		if(run_indicator != null){	
			removeChild(run_indicator, true);
			run_indicator = null;
		}
		
		myball.catching_fielder = -1;
		myball.target_distance = 0;
		myball.final_y = 0;

		createBall(myball);

		stumpLeft.setRotation(0); // reset stumps
		stumpMiddle.setRotation(0);
		stumpRight.setRotation(0);
		
		if (GameManager.gameMode == GameManager.GameMode.NetPractice)
		{
			tempBall = myball;
			setBallMachineToThrowBall();
		}
		else 
		{
			tempBall = myball;
			releaseBallforDelivery();
		}
	}

	public void setBallMachineToThrowBall() {

		// The 0.7 factor maps the delivery point onto the machine's local space. The pipe is then
		// moved up or down by its height above 135.
		CGPoint ballPos = CGPoint.make(tempBall.delivery_pos.x * .7f
				* 32.0f, tempBall.delivery_pos.y * .7f
				* 32.0f);
		float ydiff = ballPos.y - 135;

		CGPoint v = CGPoint.make(tempBall.delivery_force.x, tempBall.delivery_force.y);
		float a = CGPoint.ccpToAngle(v);

		CGPoint newPipePos = CGPoint.make(76, 88 + ydiff);

		CCSprite bm_pipe = (CCSprite) bm_base.getChildByTag(1);
		CCSprite bm_exit = (CCSprite) bm_pipe.getChildByTag(1);
		// The exit nozzle turns to the direction of the force vector, mirrored through 180
		// degrees.
		bm_exit.runAction(CCRotateTo.action(0.5f, 180 - ccMacros.CC_RADIANS_TO_DEGREES(a)));

		bm_pipe.runAction(CCSequence.actions(
				CCMoveTo.action(0.5f, newPipePos), CCDelayTime.action_3(0.5f),
				CCCallFunc.action(this, "releaseBallforDelivery")));
	}
	
	public void releaseBallforDelivery() {
        
		tempBall.body.setActive(true);
		tempBall.body.applyForce(tempBall.delivery_force, tempBall.body.getWorldCenter());
		currentBall = tempBall;
		otherBalls.add(tempBall);

		currentInnings.total_balls+=1;
		if(ballLabel != null){
			// The over display reads balls/6 and balls%6, so 8 balls shows "1.2".
			ballLabel.setString(String.format("%d.%d", currentInnings.total_balls / 6, currentInnings.total_balls % 6));
			// The same tintAction instance is reused for every ball.
			ballLabel.runAction(tintAction);
		}


		// The balls-out-of-target label is updated only in Challenge mode and only when a target
		// is set.
		if (GameManager.gameMode == GameManager.GameMode.Challange && ballTarget > 0 ) {
				ballsLabel.setString(String.format("%d/%d", currentInnings.total_balls, ballTarget));
	    }
		

		if (GameManager.gameMode == GameManager.GameMode.NetPractice) {
	
			CCSprite bm_pipe = (CCSprite) bm_base.getChildByTag(1);

			bm_pipe.runAction(CCSequence.actions(
					CCMoveBy.action_3(0.05f, CGPoint.make(2, 1)),
					CCMoveBy.action_3(0.05f, CGPoint.make(-2, -1))
					));
		}	
	}

	public void destroyBall(MyBall myball) {

		// if super over is going on, check if it is valid run
		if (GameManager.gameMode == GameManager.GameMode.SuperOver && myball.runs_for_current_shot > 0)  {
			boolean isValidRun = false;
			int noOfValidRuns = 0;
			boolean gotValidRun = false;
			int status = 2;// no status
			// Each run value may tick off at most one unticked target, the first match in list
			// order. ballIndicators needs at least as many entries as superOverBallTargets, here
			// six.
			for (int i = 0; i < superOverBallTargets.size(); i++) {
				int r = superOverBallTargets.get(i);
				CCSprite tick = (CCSprite) ballIndicators[i].getChildByTag(2);
				if (gotValidRun == false && tick.getVisible() == false
						&& r == myball.runs_for_current_shot) {
					isValidRun = true;
					tick.setVisible(true);
					gotValidRun = true;
				}
				if (tick.getVisible()) {
					noOfValidRuns++;
				}
			}
			
			// A run that matches no open target first uses up the extra-ball indicator if it is
			// showing. Only after that does it end the super over as a loss.
			if (isValidRun == false) {
				if (extraBallIndicator.getVisible()) {
					extraBallIndicator.setVisible(false);
				} else {
					showPopup(5);
					changeFaceExp(2);
					status = 0;
				}
			} else  {
				// Six ticked targets means every target in the over was met, which ends it as a
				// win.
				if (noOfValidRuns == 6) {
					showPopup(4);
					changeFaceExp(1);
					status = 1;
				}
			}
		
			// status 2 means the over goes on, so the normal cheer and effects play only then.
			if (status == 2) {
				if (myball.runs_for_current_shot == 6) {
					GameManager.playSoundEffect(R.raw.cheer);
					showBlast();
				} else if (myball.runs_for_current_shot == 4) {
					GameManager.playSoundEffect(R.raw.cheer);
				}
				changeFaceExp(1);
			} 
			
		}
		panningLayer.removeChild(myball.ball_shadow, true);
		myball.ball_shadow = null;
		
		// The sprite is taken from the body's user data before the body is destroyed, so the
		// lookup must come first.
		if (myball.body != null) {
			
			CCSprite s = (CCSprite) myball.body.getUserData();
			panningLayer.removeChild(s, true);
			world.destroyBody(myball.body);
			
			myball.body = null;
		}
		
		
	
	}

}
