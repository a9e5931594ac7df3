package com.evsabex.BoxCricket;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/*
 * Excerpt of GameLayer: this part holds the power-up display and removal,
 * the ball and bat collision reactions, the shadow placement, and the
 * reset routines. Members declared in other parts that this part uses:
 *
 * public static float GetPVal(float f)
 * private void LevelSetup()
 * public void removeOtherBalls()
 * public void removeAllBalls()
 * public void SetSpriteAsPerBodyPosition(float dt)
 * public void removeCoinsAndBag()
 * public void updateScorePanel()
 * public void changeFaceExp(int expId)
 * public class InningsData
 */
public class GameLayer extends CCLayer {
	public enum Powerup {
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

	CGSize screenSize = CCDirector.sharedDirector().winSize();

	CCLabel ballLabel;

	CCSequence tintAction = CCSequence.actions(
			CCTintTo.action(0.2f, ccColor3B.ccGREEN),
			CCTintTo.action(0.2f, ccColor3B.ccWHITE));

	String flappostFix = "";
	InningsData currentInnings = new InningsData();		//Inning Data object to store game data
	ArrayList<MyBall> otherBalls = new ArrayList<MyBall>();

	Body[] player_bodies = new Body[9];
	World world; // The physics world
	Body batBody;
	private CCLayer panningLayer;
	private CCSprite spPlayerShadow;
	private CCSprite spPower;
	private boolean waitBallThrow;
	CGRect coin_rects[] = new CGRect[15];
	private boolean isFirstBallofInning = true;  
	private int powereBallPlayed; 
	private static final float PLAYER_BASE_Y = GetPVal(0.875f);
    
    private final float BAG_POSITION_X;
    private final float BAG_POSITION_Y;
    
	int runTarget;
	int sixTarget;
	int fourTarget;
	int ballTarget;
	int scoreTarget;
	int wicketTarget;

	Powerup powerLevel;
	int runCurrent;
	int sixCurrent;
	int fourCurrent;
	int ballCurrent;
	int scoreCurrent;
	int wicketCurrent;
	Powerup powerCurrent;
	String randomizerFlap;

	CCLabel pickupLabel;			//Powerup
	CCSprite textBackBar;

	CCSprite stumpLeft;		//stumps
	CCSprite stumpMiddle;
	CCSprite stumpRight;

	Powerup[] availablePower;
	  	

	ccColor3B flapInitClr;
	
	
	
	private void ShowPower() //powerups
	{
		String name;
		
		// In SuperOver a new power-up is picked only while none is active; in every other mode
		// except NetPractice it is picked every time. NetPractice never shows a power-up.
		if((GameManager.gameMode == GameManager.GameMode.SuperOver)?powerLevel == Powerup.No_Power:GameManager.gameMode != GameManager.GameMode.NetPractice)
		{
			RemovePowerEffect();
			if (spPower != null)
				panningLayer.removeChild(spPower, true);

			Random rnd = new Random();
			int powernumber = 0;
			// nextInt(n) already returns 0..n-1, so this loop runs once; availablePower must be
			// non-empty or nextInt throws.
			do {
				powernumber = rnd.nextInt(availablePower.length);
			} while (powernumber >= availablePower.length);

			powerLevel = availablePower[powernumber];

			switch (powerLevel) {
			case No_Stumps :
				name = "pickupNoStumps";
				break;
			case Double_Run_For_Six_Balls :
				name = "pickupDoubleRuns";
				break;
			case Power_Bat :
				name = "pickupPowerBat";
				break;
			case Slow_Balls :
				name = "pickupSlowBalls";
				break;
			case FLAP_HIDE :
				name = "pickupNoFlaps";
				break;
			case FOUR_TIMES_RUNS :
				name = "pickup4xRuns";
				break;
			case FLAP_CHANGE :
				name = "pickupFlapChange";
				break;
			case Four_Rain :
				name = "pickup4rains";
				break;
			case Six_Rain :
				name = "pickup6rains";
				break;
			case Randomiser :
				name = "pickupRandomiser";
				break;
			case One_Up :
				name = "pickup1up";
				break;
			case Shuffler :
				name = "pickupShuffler";
				break;
			case SIX_TIMES_RUNS :
				name = "pickup6xRuns";
				break;
			case iBall :
				name = "pickupiBall";
				break;
			// No_Power has no pickup sprite, so it becomes the current power at once and nothing
			// is drawn.
			default :
				powerCurrent = powerLevel;
				return;
			}
			// The sprite is only drawn here; powerCurrent is not changed, so the power is not
			// applied until it is set elsewhere.
			spPower = CCSprite.sprite(name + ".png", true);
			spPower.setPosition(CGPoint.ccp(BAG_POSITION_X,BAG_POSITION_Y));
			panningLayer.addChild(spPower, 1);
			

			// The ring is a child of spPower, so removing spPower also removes the ring and its
			// endless pulse.
			CCSprite powerIndicator = CCSprite.sprite("pickup_ring.png", true);
			powerIndicator.setPosition(spPower.getContentSize().width / 2,
					spPower.getContentSize().height / 2);
			spPower.addChild(powerIndicator);
			// Pulses between 1.0 and 1.25 scale, 0.8 s per cycle, until the sprite is removed.
			powerIndicator
					.runAction(CCRepeatForever.action(CCSequence.actions(
							CCScaleTo.action(0.4f, 1.25f),
							CCScaleTo.action(0.4f, 1.0f))));
		}
	}

	/**
	 * spPower is not nulled, so ShowPower will call removeChild on it again later.
	 */
	private void HidePower() {
		panningLayer.removeChild(spPower, true);
	}

	/**
	 * Builds the banner for powerLevel, not powerCurrent; for No_Power nothing is added and no
	 * removal is scheduled.
	 */
	private void ShowPowerText() //power text
	{
		int fSize = 16;
		switch (powerLevel) {
		case No_Stumps :
			pickupLabel = CCLabel.makeLabel("No wicket for six balls!",
					"phagspab.ttf", fSize);
			break;
		case Double_Run_For_Six_Balls :
			pickupLabel = CCLabel.makeLabel("Double runs for six balls!",
					"phagspab.ttf", fSize);
			break;
		case Power_Bat :
			pickupLabel = CCLabel.makeLabel("Power bat for six balls!",
					"phagspab.ttf", fSize);
			break;
		case Slow_Balls :
			pickupLabel = CCLabel.makeLabel("Slow balls for six balls!",
					"phagspab.ttf", fSize);
			break;
		case FLAP_HIDE :
			pickupLabel = CCLabel.makeLabel("The flags dissappears now!",
					"phagspab.ttf", fSize);
			break;
		case FOUR_TIMES_RUNS :
			pickupLabel = CCLabel.makeLabel("4 times run for 6 balls!",
					"phagspab.ttf", fSize);
			break;
		case FLAP_CHANGE :
			pickupLabel = CCLabel.makeLabel("All boundaries and sixes!",
					"phagspab.ttf", fSize);
			break;
		case Four_Rain :
			pickupLabel = CCLabel.makeLabel("Its raining four\u2019s for an over!",
					"phagspab.ttf", fSize);
			break;
		case Six_Rain :
			pickupLabel = CCLabel.makeLabel("Its raining sixes for an over!",
					"phagspab.ttf", fSize);
			break;
		case Randomiser :
			pickupLabel = CCLabel.makeLabel(
					"Anyone flag will disappear for an over!", "phagspab.ttf",
					fSize);
			break;
		case One_Up :
			pickupLabel = CCLabel.makeLabel(
					"You\u2019ve got  the freedom to get out once!", "phagspab.ttf",
					fSize);
			break;
		case Shuffler :
			pickupLabel = CCLabel.makeLabel("Position of flags interchanged!",
					"phagspab.ttf", fSize);
			break;
		case SIX_TIMES_RUNS :
			pickupLabel = CCLabel.makeLabel("6 times run for six balls!",
					"phagspab.ttf", fSize);
			break;
		case iBall :
			pickupLabel = CCLabel.makeLabel("An extra ball will do the trick!",
					"phagspab.ttf", fSize);
			break;
		case No_Power :
			return;
		}

		textBackBar = CCSprite.sprite("textBackBar.png", true);
		textBackBar.setScaleX(1.3f);
		textBackBar.setColor(ccColor3B.ccBLACK);
		// Centres the bar at x 240 with its top edge at y 300.
		textBackBar.setPosition(240, 300 - (float)textBackBar.getContentSize().height/2);
		this.addChild(textBackBar, 15);

		pickupLabel.setPosition(textBackBar.getPosition());
		pickupLabel.setColor(ccColor3B.ccWHITE);
		this.addChild(pickupLabel, 15);

		// RemovePowerText unschedules itself, so the banner is removed once, 4 s after this.
		schedule("RemovePowerText", 4);
	}

    /**
     * Restores the flags changed by the active power and then clears both powerLevel and
     * powerCurrent. Nothing happens when powerLevel is No_Power, even if powerCurrent is set.
     */
    public void RemovePowerEffect() { //power effects
		if (powerLevel != Powerup.No_Power) {
			if (powerCurrent == Powerup.FLAP_CHANGE) {
				Iterator<Body> b = world.getBodies();
				CCSprite spr;

				// Bodies are found by the user data on their sprites, so a body whose user data is
				// not a CCSprite would fail at this cast.
				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							if (userdata.toString().equals("1R")
									|| userdata.toString().equals("2R")) {
								String type = userdata.toString();
								CGPoint pos = spr.getPosition();
								// The old sprite is removed before the new one is made, so
								// position and tag are read first and copied onto the new sprite;
								// the body then points at the new sprite so later passes still
								// find it.
								spr.removeFromParentAndCleanup(true);
								if (type.equals("1R"))
									spr = CCSprite.sprite("1right"
											+ flappostFix, true);
								if (type.equals("2R"))
									spr = CCSprite.sprite("2right"
											+ flappostFix, true);
								spr.setPosition(pos);
								panningLayer.addChild(spr, 50);
								// Every rebuilt flag gets the same scale and the stored start
								// colour.
								spr.setScale(1.4285715f);
								spr.setColor(flapInitClr);
								spr.setUserData(userdata.toString());
								temp_body.setUserData(spr);
							}
						}
					}
				}
			} else if (powerCurrent == Powerup.Shuffler) {
				Iterator<Body> b = world.getBodies();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							// Shuffler may have moved any run flag, so every 1, 2, 4 and 6 flag is
							// rebuilt from its tag.
							if (userdata.toString().equals("1R")
									|| userdata.toString().equals("2R")
									|| userdata.toString().equals("4R")
									|| userdata.toString().equals("6R")
									|| userdata.toString().equals("4L")
									|| userdata.toString().equals("6L")) {
								String type = userdata.toString();
								CGPoint pos = spr.getPosition();
								spr.removeFromParentAndCleanup(true);
								if (type.equals("1R"))
									spr = CCSprite.sprite("1right"
											+ flappostFix, true);
								else if (type.equals("2R"))
									spr = CCSprite.sprite("2right"
											+ flappostFix, true);
								else if (type.equals("4R"))
									spr = CCSprite.sprite("4right"
											+ flappostFix, true);
								else if (type.equals("6R"))
									spr = CCSprite.sprite("6right"
											+ flappostFix, true);
								else if (type.equals("4L"))
									spr = CCSprite.sprite("4left" + flappostFix,
											true);
								else if (type.equals("6L"))
									spr = CCSprite.sprite("6left" + flappostFix,
											true);

								spr.setPosition(pos);
								panningLayer.addChild(spr, 50);
								spr.setScale(1.4285715f);
								spr.setColor(flapInitClr);
								spr.setUserData(userdata.toString());
								temp_body.setUserData(spr);
							}
						}
					}
				}
			} else if (powerCurrent == Powerup.Four_Rain) {
				Iterator<Body> b = world.getBodies();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							// Four_Rain leaves the 4R flag as it is; the others, including 6L, get
							// their normal images back.
							if (userdata.toString().equals("1R")
									|| userdata.toString().equals("2R")
									|| userdata.toString().equals("6R")) {
								String type = userdata.toString();
								CGPoint pos = spr.getPosition();
								spr.removeFromParentAndCleanup(true);
								if (type.equals("1R"))
									spr = CCSprite.sprite("1right"
											+ flappostFix, true);
								if (type.equals("2R"))
									spr = CCSprite.sprite("2right"
											+ flappostFix, true);
								if (type.equals("6R"))
									spr = CCSprite.sprite("6right"
											+ flappostFix, true);
								spr.setPosition(pos);
								panningLayer.addChild(spr, 50);
								spr.setScale(1.4285715f);
								spr.setColor(flapInitClr);
								spr.setUserData(userdata.toString());
								temp_body.setUserData(spr);
							} else if (userdata.toString().equals("6L")) {
								CGPoint pos = spr.getPosition();
								spr.removeFromParentAndCleanup(true);

								spr = CCSprite.sprite("6left" + flappostFix,
										true);

								spr.setPosition(pos);
								panningLayer.addChild(spr, 50);
								spr.setScale(1.4285715f);
								spr.setColor(flapInitClr);
								spr.setUserData(userdata.toString());
								temp_body.setUserData(spr);
							}
						}
					}
				}
			} else if (powerCurrent == Powerup.Six_Rain) {
				Iterator<Body> b = world.getBodies();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							// Six_Rain is the mirror of Four_Rain: the 6R flag is left as it is
							// and 4L is rebuilt.
							if (userdata.toString().equals("1R")
									|| userdata.toString().equals("2R")
									|| userdata.toString().equals("4R")) {
								String type = userdata.toString();
								CGPoint pos = spr.getPosition();
								spr.removeFromParentAndCleanup(true);
								if (type.equals("1R"))
									spr = CCSprite.sprite("1right"
											+ flappostFix, true);
								if (type.equals("2R"))
									spr = CCSprite.sprite("2right"
											+ flappostFix, true);
								if (type.equals("4R"))
									spr = CCSprite.sprite("4right"
											+ flappostFix, true);
								spr.setPosition(pos);
								panningLayer.addChild(spr, 50);
								spr.setScale(1.4285715f);
								spr.setColor(flapInitClr);
								spr.setUserData(userdata.toString());
								temp_body.setUserData(spr);
							} else if (userdata.toString().equals("4L")) {
								CGPoint pos = spr.getPosition();
								spr.removeFromParentAndCleanup(true);

								spr = CCSprite.sprite("4left" + flappostFix,
										true);

								spr.setPosition(pos);
								panningLayer.addChild(spr, 50);
								spr.setScale(1.4285715f);
								spr.setColor(flapInitClr);
								spr.setUserData(userdata.toString());
								temp_body.setUserData(spr);
							}
						}
					}
				}
			} else if (powerCurrent == Powerup.Randomiser) {
				Iterator<Body> b = world.getBodies();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							// Only the flag chosen in randomizerFlap was hidden, so only that one
							// is made visible again and can collide again.
							if (userdata.toString().equals(randomizerFlap)) {
								spr.setOpacity(255);
								Fixture fx = temp_body.getFixtureList().get(0);
								Filter filter = fx.getFilterData();
								// Mask 4 makes the flag's first fixture collide again; each flag
								// is assumed to have at least one fixture.
								filter.maskBits = 4;
								fx.setFilterData(filter);
							}
						}
					}
				}
			} else if (powerCurrent == Powerup.FLAP_HIDE) {
				Iterator<Body> b = world.getBodies();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							if (userdata.toString().equals("1R")
									|| userdata.toString().equals("2R")
									|| userdata.toString().equals("4R")
									|| userdata.toString().equals("6R")
									|| userdata.toString().equals("6L")
									|| userdata.toString().equals("4L")
									|| userdata.toString().equals("H")) {
								spr.setOpacity(255);
								Fixture fx = temp_body.getFixtureList().get(0);
								Filter filter = fx.getFilterData();
								filter.maskBits = 4;
								fx.setFilterData(filter);
							}
						}
					}
				}
			}

			// powerCurrent is copied from powerLevel, so both are No_Power from here on.
			powerLevel = Powerup.No_Power;
			powerCurrent = powerLevel;
		}
	}
    
	/**
	 * Also called directly with 0 during resets; the label and bar are kept for reuse rather than
	 * cleaned up.
	 */
	public void RemovePowerText(float dt) {
		if (pickupLabel != null) {
			removeChild(pickupLabel, false);
			removeChild(textBackBar, false);
		}
		unschedule("RemovePowerText");
	}

    /**
     * Only reacts once the bat contact flag is set; afterwards the ball is marked with status 2.
     */
    public void check_ball_bat_collision(MyBall ball)				//checks the ball collision with bat and its motion 
	{
		if (ball.bCollidedWithBat) {
			// Normalize() returns the old length, so power is the speed in pixels per second. The
			// velocity vector itself is not changed here.
			float power = (ball.body.getLinearVelocity().Normalize() * 32.0f);
			
			// The 1.4 speed boost for Power_Bat applies only in Challange mode.
			if(GameManager.gameMode == GameManager.GameMode.Challange && powerCurrent==Powerup.Power_Bat){
				Vector2 vec = ball.body.getLinearVelocity();
				vec.x *= 1.4f;
				vec.y *= 1.4f;
				ball.body.setLinearVelocity(vec);
				power *= 1.4f;
			}

            // Velocities are in physics units; multiplying by 32 gives screen pixels, so the
            // four-hit sound plays for a fast ball going right and high, or any ball going left
            // and high.
            if ((ball.body.getLinearVelocity().x * 32.0f > GetPVal(480) && ball.body.getLinearVelocity().y * 32.0f >= 240) || ball.body.getLinearVelocity().x * 32.0f < 0 && ball.body.getLinearVelocity().y * 32.0f > 154) {
                GameManager.playSoundEffect(R.raw.hitand4);
            } else {
                GameManager.playSoundEffect(R.raw.hit);
            }

			// An edge hit moving left faster than 5 units per second is sent right instead,
			// keeping its speed and vertical motion.
			if (ball.bEdge && ball.body.getLinearVelocity().x < -5)
				ball.body.setLinearVelocity(new Vector2(
						ball.body.getLinearVelocity().x * -1,
						ball.body.getLinearVelocity().y));
			ball.status = 2;
		}
	}
    
    /**
     * Counts a ground hit only after the ball has touched the bat. The global flags are always
     * cleared, so a ground contact before the bat is dropped and not counted on a later frame.
     */
    public void check_ball_ground_collision(MyBall ball) //ball_status = 3;
	{
		if (GameManager.bBallCollidedWithGround  && (ball.bCollidedWithBat || GameManager.bBallCollidedWithBat)) {		//if collsion ocurred with ground then ball's status is updated
			ball.bCollidedWithGround = true;
			// -1 means no fielder; after the ball touches the ground it can no longer be caught.
			ball.catching_fielder = -1;
			ball.status = 3;
		}
		GameManager.bBallCollidedWithBat = false;
		GameManager.bBallCollidedWithGround = false;
	}

    public void move_player_shadow() {
        CCSprite sptorso = (CCSprite) player_bodies[0].getUserData();
        // Follows the torso sprite on x, 8 px above the base line; player_bodies[0] must already
        // hold its sprite.
        spPlayerShadow.setPosition(sptorso.getPosition().x, PLAYER_BASE_Y * 32.0f+8);
    }
    
    public void move_ball_shadow(MyBall myball) {
        CGPoint ballPosition = CGPoint.make(myball.body.getPosition().x * 32.0f, myball.body.getPosition().y * 32.0f);

        // Fades linearly with height. For example, with a screen height of 320, a ball at y 160
        // gets opacity 127, and one at the top gets 0. Above the screen the value is negative.
        float opecity = 255 * (GetPVal(screenSize.height) - ballPosition.y) / GetPVal(screenSize.height);
        myball.ball_shadow.setOpacity((int) (opecity));
        myball.ball_shadow.setPosition(ballPosition.x, PLAYER_BASE_Y * 32.0f);

    }
    
    /**
     * Clears scores and flags but, unlike resetCurrentInningsData, keeps total_balls, the targets
     * and the active power.
     */
    public void resetVariables() {
    	RemovePowerText(0.0f);  
    	currentInnings.bAddNewCoinBag = false;
    	currentInnings.bHighScoreDone = false;
    	currentInnings.bHundredDone = false;
    	currentInnings.bFiftyDone = false;  
    	removeOtherBalls();
    	currentInnings.total_runs = 0;
    	currentInnings.total_wicket = 0;
    	currentInnings.total_fours = 0;
    	currentInnings.total_sixs = 0;
    	currentInnings.life = 0;
    	currentInnings.hat_trik_counter4 = 0;
    	currentInnings.hat_trik_counter6 = 0;
    	currentInnings.current_coin_bag = 1;
    }

    public void resetCurrentInningsData(){
		changeFaceExp(0);
		RemovePowerText(0.0f);

		currentInnings.total_balls = 0;		//total ball
		currentInnings.bHighScoreDone = false;		//flags
		currentInnings.bHundredDone = false;
		currentInnings.bFiftyDone = false;  
		currentInnings.total_runs =0;		//total runs in a match
		currentInnings.total_wicket  = 0;		//total wickets
		currentInnings.total_fours  = 0;
		currentInnings.total_sixs  = 0;
		currentInnings.life = 0;
		currentInnings.hat_trik_counter4 = 0;
		currentInnings.hat_trik_counter6 = 0;

		
		removeAllBalls();

		isFirstBallofInning = true;				 
		powereBallPlayed = 0;
		
		waitBallThrow = false;			// wait ball is thrown or not
		currentInnings.current_coin_bag  = 1;
		// removeAllBalls runs first so the old list's balls are removed before the list is
		// replaced.
		otherBalls = new ArrayList<MyBall>();
				
		runTarget = 0;		//powerups
		sixTarget = 0;
		fourTarget = 0;
		ballTarget = 0;
		scoreTarget = 0;
		wicketTarget = 0;

		// RemovePowerEffect must run while powerCurrent still names the old power so its flags can
		// be restored; both fields are cleared only after that.
		RemovePowerEffect();
		powerLevel = Powerup.No_Power;
		runCurrent = 0;
		sixCurrent = 0;
		fourCurrent = 0;
		ballCurrent = 0;
		scoreCurrent = 0;
		wicketCurrent = 0;
		powerCurrent = Powerup.No_Power;
		
		
		if (GameManager.gameMode == GameManager.GameMode.Challange || GameManager.gameMode == GameManager.GameMode.SuperOver) {
			stumpLeft.setVisible(true);
			stumpMiddle.setVisible(true);
			stumpRight.setVisible(true);

			CCSprite userData = (CCSprite) batBody.getUserData();
			
			// The old bat sprite is removed only after the new one is attached, so the body is
			// never left without a sprite.
			CCSprite old_sprite = (CCSprite) batBody.getUserData();
			
			CCSprite body_sprite = CCSprite.sprite("bat.png", true);
			panningLayer.addChild(body_sprite, 9);

			batBody.setUserData(body_sprite);
			
			if(old_sprite != null)
				panningLayer.removeChild(old_sprite, true);
			

			// Puts the new sprite where the bat body is, instead of at the origin.
			SetSpriteAsPerBodyPosition(0.01f);

			removeCoinsAndBag();
			// The coin slots are replaced before LevelSetup lays out the level again.
			coin_rects = new CGRect[15];
			LevelSetup();
		}
		
		// Runs after the reset so the new innings can start with a new pickup.
		ShowPower();
		updateScorePanel();

		if (ballLabel != null) {
			// Shows overs.balls, for example 14 balls gives 2.2.
			ballLabel.setString(String.format("%d.%d",
					currentInnings.total_balls / 6, currentInnings.total_balls % 6));

			// The same tintAction is reused each time it is run.
			ballLabel.runAction(tintAction);
		}
		
	}
    
}
