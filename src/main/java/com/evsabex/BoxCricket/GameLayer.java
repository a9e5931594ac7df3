/*
 * Runs one batting game screen: a cocos2d layer that owns a Box2D world holding a jointed batsman
 * pinned to the ground, a draggable bat, hinged scoring flaps down both side edges, and the bowled
 * balls. init builds everything on a panning layer scaled by 0.7, where positions are design
 * values from GetPVal at 32 pixels per world unit. A touch dismisses the help or target overlay,
 * and then startGame schedules tick. Each tick steps the world in sub-steps, copies each body's
 * pose onto the sprite stored as its user data, and runs calculationsEveryFrame, which bowls on a
 * frame-count timer, turns a batted ball's exit edge and height into runs, checks the middle
 * stump, starts and ends picked-up powerups and tests level targets. Popups pause play through
 * bGamePaused and the director, and popupHideAnimationOver then resets the innings, returns to
 * level selection or resumes, using shared fields such as currentInnings, otherBalls, powerLevel,
 * powerCurrent and popup_screen_id plus GameManager statics.
 */
package com.evsabex.BoxCricket;

import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.utils.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.particlesystem.CCParticleFireworks;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Being a CCLayer lets cocos2d deliver the ccTouches callbacks and call the selectors scheduled by
 * name in this class: tick, SetSpriteAsPerBodyPosition, RemovePowerText and setNormalFaceExp.
 */
public class GameLayer extends CCLayer
{
	
	
	/**
	 * Sprite-name prefixes for the body parts; the create methods build the same names from string
	 * literals plus playerSkinIndex and ".png", so renaming art means changing both.
	 */
	public static final String BODY_PART_PREFIX_HAND_L1 = "hand_l1_";
	public static final String BODY_PART_PREFIX_HAND_L2 = "hand_l2_";
	
	public static final String BODY_PART_PREFIX_HAND_R1 = "hand_r1_";
	public static final String BODY_PART_PREFIX_HAND_R2 = "hand_r2_";
	
	public static final String BODY_PART_PREFIX_LEG_L1 = "leg_l1_";
	public static final String BODY_PART_PREFIX_LEG_L2 = "leg_l2_";
	public static final String BODY_PART_PREFIX_LEG_R1 = "leg_r1_";
	public static final String BODY_PART_PREFIX_LEG_R2 = "leg_r2_";
	
	public static final String BODY_PART_PREFIX_BODY = "body_";
	
	
	
	private static final float PANNING_FACT_X=1.0f;
	static final int PANNING_W_FACTOR = 1;
	
	/**
	 * P_SCALE is the panning layer's scale; P_WIDTH and P_HEIGHT equal 480 / 0.7 and 320 / 0.7,
	 * the design area that fills a 480 by 320 region once the layer shrinks it.
	 */
	static final float P_SCALE = 0.7f;
	static final float P_WIDTH = 685.7143f;
	static final float P_HEIGHT = 457.14285f;
	
	static final float FLOOR_HEIGHT = 0.0f;
	
	static final int OBJ_TYPE_BLOCK = 0;
	static final int OBJ_TYPE_ENEMY = 1;
	static final int OBJ_TYPE_PLAYER = 2;
	
	static final float MAX_SWIPE_FORCE = 11000.0f;
	static final int MIN_POWER_TO_HIT_4 = 640;

	private static final int BALL_DLVRY_YORKER = 2;
	private static final int BALL_DLVRY_SHORT_PITCH = 4;
	private static final int BALL_DLVRY_GOOD_LENGTH = 3;
	private static final int BALL_DLVRY_FULL_TOSS = 1;
	private static final int BALL_DLVRY_NORMAL = 0;
	private static final int BALL_DELIVERY_TYPE_MAX = 5;
		
	

	private static final int BALL_DLVRY_SLOW =  0;
	private static final int BALL_DLVRY_SPEED_TYPE_MAX = 2;
	
	/**
	 * Ball states. The code compares MyBall.status with the literals 0, 2, 3 and 7 rather than
	 * these names: 2 means check_ball_bat_collision has already handled the bat hit, and 7 marks a
	 * ball for removal by removeOtherBalls.
	 */
	static final int BALL_STATUS_INIT                  = 0;
	static final int BALL_STATUS_THROW                 = 1;
	static final int BALL_STATUS_BAT_COLLIDED          = 2;
	static final int BALL_STATUS_GROUND_COLLIDED       = 3;
	static final int BALL_STATUS_MOVING_IN_AIR         = 4;
	static final int BALL_STATUS_ROLLING_ON_GROUND     = 5;
	static final int BALL_STATUS_STATIC_ON_GROUND      = 6;
	static final int BALL_STATUS_SHOT_COMPLETED        = 7;
	// JOINTS=======================================================================================
	static final int JOINTS_LEG_TORSO_R1          = 0;
	/**
	 * Row indexes inside each playerJoints pose: drawrightleg_fixed reads rows 0 to 2,
	 * drawleftleg_fixed 3 to 5, drawlefthand 6 to 8 and drawrighthand 9 to 11, and each chain's
	 * last row pins it to the ground or to the bat.
	 */
	static final int JOINTS_LEG_R1_R2             = 1;
	static final int JOINTS_LEG_R2_GRND           = 2;
	static final int JOINTS_LEG_TORSO_L1          = 3;
	static final int JOINTS_LEG_L1_L2             = 4;
	static final int JOINTS_LEG_L2_GRND           = 5;
	static final int JOINTS_HAND_TORSO_L1         = 6;
	static final int JOINTS_HAND_L1_L2            = 7;
	static final int JOINTS_HAND_L2_BAT           = 8;
	static final int JOINTS_HAND_TORSO_R1         = 9;
	static final int JOINTS_HAND_R1_R2            = 10;
	static final int JOINTS_HAND_R2_BAT           = 11;
	
	// DENSITY SETTINGS FOR PLAYER===============================================================
	static final float TORSO_DENSITY  = .3f;
	/**
	 * Densities used by createPlayer's leg segments, the torso, the bat and createBall; the hand
	 * segments use literal 1.0 or 1.4 picked by skin instead of the hand and elbow constants.
	 */
	static final float R_LEG_DENSITY  = 1.4f;
	static final float L_LEG_DENSITY  = 1.4f;
	static final float R_HAND_DENSITY = 1.4f;
	static final float L_HAND_DENSITY = 1.4f;
	static final float R_ELBO_DENSITY = 1.0f;
	static final float L_ELBO_DENSITY = 1.0f;
	static final float R_PAD_DENSITY  = 2.0f;
	static final float L_PAD_DENSITY  = 2.0f;
	static final float BAT_DENSITY    = 0.4f;
	static final float BALL_DENSITY   = 0.1f;

	static final float BASE_BODY_PART_DENSITY = 2.0f;   // this is just the base
	static final float FREE_BODY_PART_DENSITY = 1.0f;
	static final float MID_BODY_PART_DENSITY  = 1.4f;


	 // Z order for player body parts + extremity--------->>
	//===============================================================================================
	static final int Z_ORDER_BAT          = 9;		
 	/**
 	 * Pool that ShowPower draws the next pickup from. LevelSetup fills it for SuperOver, Challenge
 	 * and Contest, and ShowPower does nothing in NetPractice.
 	 */
 	Powerup[] availablePower;
	
	
	
	private static final int INITIAL_DELAY_FOR_FIRSTBALL=150;
	
	/**
	 * Indexes into player_bodies, matching the order in which createPlayer and its helpers fill
	 * the array. Index 0, the torso, is read by move_player_shadow and changeFaceExp.
	 */
	private static final int BODY_PARTS_MAX         = 9;
	private static final int BODY_TORSO             = 0;
	private static final int BODY_LEG_R1            = 1;
	private static final int BODY_LEG_R2            = 2;
	private static final int BODY_LEG_L1            = 3;               
	private static final int BODY_LEG_L2            = 4;
	private static final int BODY_HAND_L1           = 5;
	private static final int BODY_HAND_L2           = 6;
	private static final int BODY_HAND_R1           = 7;
	private static final int BODY_HAND_R2           = 8;
	
	static final int BODY_TORSO_Z = 9;
	static final int BODY_LEG_R1_Z = 8;
	static final int BODY_LEG_R2_Z = 7;
	static final int BODY_HAND_L2_Z = 13;
	static final int BODY_HAND_L1_Z = 12;	
	static final int BODY_HAND_R1_Z = 4;
	static final int BODY_HAND_R2_Z = 10;
	static final int BODY_LEG_L1_Z = 8;
	static final int BODY_LEG_L2_Z = 7;
	
	/**
	 * Body of the flap tagged "1R", kept as a field because DrawRunRight joins its hinge to it.
	 */
	Body oneRun;	
    Body torsoBody ;
    Body bulletBody ;
    Body headBody;
    /**
     * Body dragged by the touch mouse joint; drawlefthand sets it to batBody.
     */
    Body mouseTarget;
    Body player_bodies[] = new Body[BODY_PARTS_MAX];   
	Body groundBody;
	MyBall tempBall;
	/**
	 * A batted ball whose x passes this value (480 / 0.7 = 685.7, the right edge of the design
	 * width) is scored as leaving on the right in check_left_right_boundries.
	 */
	private static final float MAX_X_LIMIT_FOR_BALL = 1.0f * GetPVal(480);
	private static final float BALL_THROW_START_X = GetPVal(480);
	/**
	 * createBall's first delivery_pos uses BALL_THROW_START_Y, but setBallDeliveryData replaces
	 * delivery_pos before the body is placed.
	 */
	private static final float BALL_THROW_START_Y = GetPVal(135);
    private static final float BALL_THROW_START_Y_VAR = GetPVal(50);
    	
	private CCSprite spBlast;
	private CCAnimation blastAnimation;	

	private ArrayList<CCSpriteFrame>  blastAnimFrames;
	public CCAnimation sixAnimation;
	/**
	 * Suffix for flap and hinge art names, e.g. "4right" + "_2.png" in Challenge. DrawRunRight
	 * sets it per mode, and the powerup code reuses it whenever it swaps a flap sprite.
	 */
	String flappostFix = "";
	/**
	 * Resting tint of every flap. Each sprite swap reapplies it, and check_left_right_boundries
	 * tints a struck flap white and then back to gray.
	 */
	ccColor3B flapInitClr;
	/**
	 * Template tint action; the label code runs copies of it rather than this instance.
	 */
	CCSequence tintAction = CCSequence.actions(CCTintTo.action(0.2f, ccColor3B.ccGREEN),
			CCTintTo.action(0.2f, ccColor3B.ccWHITE));
	
	boolean releasingArm;
	Fixture armFixture;
	
	protected World _world;
	
	 
	
	/**
	 * Attached to world only in startGame2, after the opening pan has finished.
	 */
	MyContactListener_Cap contactListener;
	
	// mouse tracking
	MouseJoint mouseJoint; 

	CCSpriteSheet _spriteSheet;

	
	CCSprite reset ;
	
	int currentBullet;
	ArrayList<Body> bullets;
	static final int MAX_BULLETS=4;
		
	/**
	 * Equal to (0.3125, -0.3125), the centre of mass that createPlayer writes into the torso as
	 * the literals 5/16 and -5/16.
	 */
	private static final float TORSO_MASS_CENTER_Y= -10f/32;
	private static final float TORSO_MASS_CENTER_X= 10f/32;
	
	private static final float DELAY_AFTER_CAUGHT = 0f;
	private static final float DELAY_AFTER_BOWLED = 0f;


	
/*
 * Joint anchors and angle limits of the player, one row per batting pose
 */
JointData playerJoints[][] = new JointData[][]{	
	{
		new JointData( new Vector2(9f/32f,-40f/32f), new Vector2(0,18f/32f), -40, 10),
		new JointData( new Vector2(0,-12f/32f), new Vector2(0, 12/32f), -90, 10),
		new JointData( new Vector2(0,-20f/32f), new Vector2((RIGHT_LEG_POS_X-14-8)/32f,PLAYER_BASE_Y), 0, 20),
		new JointData( new Vector2(-0.03125f,-1.3125f), new Vector2(-1f/32f, 20/32f), -40, 10),
		new JointData( new Vector2(0,-12f/32f), new Vector2(0, 15/32f), -15, 10),
		new JointData( new Vector2(0,-20f/32f), new Vector2((LEFT_LEG_POS_X+24-8)/32f, PLAYER_BASE_Y), 0, 20),
		new JointData( new Vector2(-6f/32f,-23f/32f), new Vector2(0, 14f/32f), -50, 90),
		new JointData( new Vector2(0,-12f/32f), new Vector2(0, 12f/32f), 40, 80),
		new JointData( new Vector2(0,-15f/32f), new Vector2(0, 20f/32f), -110, 40),
		new JointData( new Vector2(5f/32f,-14f/32f), new Vector2(0, 14f/32f), 20, 80),
		new JointData( new Vector2(0,-10f/32f), new Vector2(0, 12f/32f), -65, -105),
		new JointData( new Vector2(0, -8f/32f), new Vector2(0, 35f/32f), -180, 0),
	},
	{
		new JointData( new Vector2(3f/32f,-40f/32f), new Vector2(0, 18/32f), -40, 10),
		new JointData( new Vector2(0,-12f/32f), new Vector2(0, 12/32f), -90, 10),
		new JointData( new Vector2(0,-20f/32f), new Vector2((RIGHT_LEG_POS_X-14)/32f, PLAYER_BASE_Y), 0, 20),
		new JointData( new Vector2(-0.03125f,-1.3125f), new Vector2(-1f/32f, 20/32f), -40, 10),
		new JointData( new Vector2(0,-12f/32f), new Vector2(0, 15/32f), -15, 10),
		new JointData( new Vector2(0,-20f/32f), new Vector2((LEFT_LEG_POS_X+24)/32f, PLAYER_BASE_Y), 0, 20),
		new JointData( new Vector2(-6f/32f,-23f/32f), new Vector2(0, 14f/32f), -70, 90),
		new JointData( new Vector2(0,-12f/32f), new Vector2(0, 12f/32f), 40, 120),
		new JointData( new Vector2(0,-15f/32f), new Vector2(0, 16f/32f), -80, 40),
		new JointData( new Vector2(5f/32f,-14f/32f), new Vector2(0, 14f/32f), 25, 100),
		new JointData( new Vector2(0,-10f/32f), new Vector2(0, 12f/32f), -65, -105),
		new JointData( new Vector2(0, -8f/32f), new Vector2(0, 35f/32f), -180, 0),
	},
	{
		new JointData( new Vector2(2f/32f,-40f/32f), new Vector2(0,18f/32f), -40, 10),
		new JointData( new Vector2(0,-11f/32f), new Vector2(0, 11/32f), -90, 10),
		new JointData( new Vector2(0,-20f/32f), new Vector2((RIGHT_LEG_POS_X-14-8)/32f,PLAYER_BASE_Y), 0, 20),
		new JointData( new Vector2(-4f/32f,-42f/32f), new Vector2(0, 20/32f), -40, 10 ),
		new JointData( new Vector2(0,-11f/32f), new Vector2(0, 12/32f), -15, 10),
		new JointData( new Vector2(0,-20/32f), new Vector2((LEFT_LEG_POS_X+24-8)/32f,PLAYER_BASE_Y), 0, 20),
		new JointData( new Vector2(-12f/32f,-23f/32f), new Vector2(0, 14f/32f), -50, 90),
		new JointData( new Vector2(0,-12f/32f), new Vector2(0, 12f/32f), 40, 80),
		new JointData( new Vector2(0,-15f/32f), new Vector2(0, 20f/32f), -110, 40),
		new JointData( new Vector2(5f/32f,-14f/32f), new Vector2(0, 14f/32f), 20, 80),
		new JointData( new Vector2(0,-10f/32f), new Vector2(0, 12f/32f), -65, -105),
		new JointData( new Vector2(0, -8f/32f), new Vector2(0, 35f/32f), -180, 0),
	},
};




// ##################== COINS PLACING LOGIC =======================================================
private static final int NO_OF_COINS_IN_BAG = 15;
private static final int NO_OF_V_COINS = 3;
private static final int NO_OF_H_COINS = 5;
private static final int COINS_H_DIFF = 50;
private static final int COINS_V_DIFF = 40;
private static final int COIN_BAG_1X = 1;
private final CGPoint coin_bag_pos = CGPoint.make(GetPVal(700),GetPVal(400));

// ###############################   HELP VAR
int showHelpId = 1;
/**
 * While true, tick does nothing and the next touch dismisses an overlay: showHelpId 1 means the
 * help image (removeIngameHelp), anything else means the target box (removeLevelInfo).
 */
boolean bShowHelp = false;

/**
 * Per-innings tallies. resetVariables and resetCurrentInningsData zero them,
 * releaseBallforDelivery counts balls, check_left_right_boundries and calculate_run add runs,
 * fours, sixes and streaks, and check_bowled_wicket and Caught add wickets.
 */
public class InningsData{
	int total_coins_selected;
	boolean bAddNewCoinBag;
	int coins_selected_for_current_bag;
	int current_coin_bag;
	/**
	 * Extra chances granted by the One_Up pickup; check_bowled_wicket spends one per stump hit
	 * before ending the innings.
	 */
	int life = 0;
	/**
	 * Consecutive fours on level 28 and consecutive sixes on level 29. Any other positive run
	 * resets the streak, and CheckLevelClear clears those levels at 3.
	 */
	int hat_trik_counter4;
	int hat_trik_counter6;
	boolean bHighScoreDone;
	boolean bFiftyDone;
	boolean bHundredDone;
	
	// #########################
	int total_balls;
	int total_runs;
	int total_fours;
	int total_sixs;
	int total_wicket;
}

// ################  OTHER BALLS CONTROL VARIABLES

ArrayList<MyBall> otherBalls = new ArrayList<MyBall>();
/**
 * Six SuperOver target markers, created once by LevelSetup. Each holds its run label as child tag
 * 1 and a ring sprite as child tag 2, and a visible ring records that this target has been met.
 */
CCSprite[] ballIndicators = new CCSprite[6];
/**
 * Shown by the iBall pickup in SuperOver; destroyBall hides it to absorb one run that matches no
 * open target.
 */
CCSprite extraBallIndicator;

 

//################## Super Over VAR

ArrayList<Integer> superOverBallTargets = new ArrayList<Integer>();

//number players on the field--ie the faking objects

private final static int FIELDER_NONE = -1;
private static final int MAX_FIELDERS = 2;



/**
 * Code related to popup views.
 * The following is used to show up a pop up view on the current_screen
 * 0 - none
 * 1 - Pause Menu Scene
 * 2 - Bowled
 * 3 - Caught
 * 4 - Success
 * 5 - Failure
 */


CCLayer popupLayer;
CCSprite popupTransBg;



private static final int POPUP_NONE = 0;
private static final int POPUP_PAUSE = 1;
private static final int POPUP_BOWLED = 2;
private static final int POPUP_CAUGHT = 3;
private static final int POPUP_SUCCESS = 4;
private static final int POPUP_FAILURE = 5;
/**
 * Id of the open popup, POPUP_NONE when none is open. showPopup ignores requests while it is
 * nonzero, and popupHideAnimationOver clears it after acting on it.
 */
public int popup_screen_id;

static final int POPUP_HELP = 1;
static final int POPUP_INFO = 2;


static final int TAG_POPUP_LABEL = 1300;


private static final int Z_MAINLAYER_BG=0;
private static final int Z_MAINLAYER_PANNINGLAYER=10;
private static final int Z_MAINLAYER_HUD=15;
private static final int Z_MAINLAYER_RUNINDICATOR=11;

private static final float BORDER_OFFSET = 22f;

/**
 * Makes the first delivery of an innings wait 150 timer counts instead of 120;
 * resetCurrentInningsData sets it back to true.
 */
private boolean isFirstBallofInning = true;

//##########################   COIN PICKING VAR
				CGRect[] coin_rects = new CGRect[15];
				CGRect coin_check_rect= CGRect.zero();
				// ##############################	POP UP VARIABLE
				private static final boolean NO = false;
				private static final boolean YES = true;
				
				/**
				 * One revolute joint of the batsman. anchorA and anchorB are local anchors on
				 * bodyA and bodyB in world units (pixels / 32), and the limits are in degrees,
				 * converted by CC_DEGREES_TO_RADIANS when the joint is built.
				 */
				public class JointData{
					Vector2 anchorA;
					Vector2 anchorB;
					int lowerAngle;
					int upperAngle;
					public JointData(Vector2 anchorA, Vector2 anchorB, int lowerAngle, int upperAngle) {
						this.anchorA = anchorA;
						this.anchorB = anchorB;
						this.upperAngle = upperAngle;
						this.lowerAngle = lowerAngle;
					}
					

				}
	
				
				/**
				 * Stump sprites drawn on the panning layer. Only stumpMiddle's bounding box is
				 * tested for a wicket, and hiding the stumps disables that test.
				 */
				CCSprite stumpLeft;
				CCSprite stumpMiddle;
				CCSprite stumpRight;
				
                /**
                 * While true, calculationsEveryFrame stops advancing the throw timer. Caught sets
                 * it; CallSixEffectEnded and resetCurrentInningsData clear it.
                 */
                private boolean waitBallThrow;
                /**
                 * Counts calculationsEveryFrame passes since the last throw; it is compared with
                 * 150 or 120 and reset to 0 on each throw.
                 */
                private int timer = 0;

				// ############# POWERUP STRIP
				private CCSprite run_indicator;
				
				CCSprite[] fielders = new CCSprite[MAX_FIELDERS];
				
				/**
				 * Shows currentInnings.life, but drawScoreBoard hides it; One_Up and
				 * check_bowled_wicket still update its text.
				 */
				CCLabel lifeLabel;

				
				private CCLabel scoreLabel_6s;
				private CCLabel scoreLabel_4s; 
								
				/**
				 * Dynamic bat body, shared by both hand chains. Power_Bat handling and
				 * resetCurrentInningsData replace its sprite user data.
				 */
				Body      batBody;
				WeldJoint bulletJoint;
			    CCSprite arr_left;
			    CCSprite arr_right;
			    CCSprite coin_bag;
			    CCSprite ingame_help;
			    private CCSprite spSixEffect;
				private CCSprite spPower;
				private ArrayList<CCSpriteFrame>  sixAnimFrames;
			//#####################################	MENU ITEM ETC.
			private CCMenuItemSprite sound;
			CCMenuItemSprite mitem_sound;
			CCMenuItemSprite mitem_pause;
			private CCLabel ballsLabel;
			CCLabel ballLabel;
			CCLabel runLabel;
			CCLabel highscoreLabel;
			CCLabel pointsLabel;
			CCSprite textBackBar;
		CCLabel pickupLabel;
		private CCMenuItemSprite pause;
		private CCLabel pointValueLabel;
		
		final static int Z_ORDER_PICKUPTEXT=201;
		 /**
		  * The code uses the literal 32 wherever it converts between pixels and world units,
		  * rather than this constant.
		  */
		 final static int PTM_RATIO = 32;
		final static int CATEGORY_NONE= 0;
		/**
		 * Collision category bits. Box2D lets two fixtures touch only when each one's mask
		 * contains the other's category, so the ground, bat and flaps mask only CATEGORY_BALL.
		 * CATEGORY_RUN is 0x12, the union of the CATEGORY_BAT and CATEGORY_FIELDERS bits.
		 */
		final static int CATEGORY_PLAYER= 0X0001;
		final static int CATEGORY_BAT= 0X0002;
		final static int CATEGORY_BALL= 0X0004;
		final static int CATEGORY_GROUND= 0X0008;
		final static int CATEGORY_FIELDERS= 0X0010;
		final static int CATEGORY_RUN= 0X0012;
		 
	final static int STUMP_Y_DISP = 3;
	final static int STUMP_X_DISP = 5;
	 final static int Z_ORDER_BG=0;
	 final static int Z_ORDER_SCORES=2;
	 final static int Z_ORDER_FIELDER=10;
	 
	 
	 // ##################     SCORE SECTION
	 
	 final static int Z_ORDER_SCORE_PANEL=1;
	 static final int TAG_START_COINS = 1200;
	 static final int TAG_START_BGS = 1100;
	 final static int Z_ORDER_STUMPS=2;
	 /**
	  * Ground height in world units: 0.875 / 0.7 = 1.25, which is 40 pixels. It is shared by the
	  * ground edge, the leg-to-ground joints, the flap stack and both shadows.
	  */
	 private static final float PLAYER_BASE_Y = GetPVal(0.875f);
	 /**
	  * Leg x positions in design pixels; playerJoints uses them to place the leg-to-ground
	  * anchors, e.g. (90 / 0.7 - 22) / 32 = 3.33 for skin 0.
	  */
	 private static final float LEFT_LEG_POS_X = GetPVal(30f);
	 private static final float RIGHT_LEG_POS_X = GetPVal(90f);
	 final static int Z_ORDER_PITCH=1;
	 final static int Z_ORDER_PLAYER=3;
	 final static int Z_ORDER_FIELDERS=6;
	 final static int Z_ORDER_BALL=20;
	 final static int Z_ORDER_HUD=21;

	final static int STUMP_START_X =25;
	/**
	 * (int)(1.25 * 32) - 2 = 38, the y of the left stump's base; setupGround raises the middle and
	 * right stumps by 3 and 6 pixels.
	 */
	final static int STUMP_START_Y = (int) (PLAYER_BASE_Y*32) -2;

	/**
	 * Sub-step limits for step(): sub-steps of at most 1/60 s, a remainder under 1/600 s folded
	 * into the last one, and at most 25 sub-steps per call.
	 */
	public static float FIXED_TIMESTEP = 1.0f / 60.0f;
	public static float MINIMUM_TIMESTEP = 1.0f / 600.0f;
	public static int VELOCITY_ITERATIONS = 8;
	public static int POSITION_ITERATIONS = 1;
	public static float MAXIMUM_NUMBER_OF_STEPS = 25;

	/**
	 * Pickup kinds. ShowPower maps each one except No_Power to a pickup sprite, StartPowerEffect
	 * applies it when a batted ball touches that sprite, and RemovePowerEffect or the six-delivery
	 * count in calculationsEveryFrame ends it.
	 */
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
		iBall,
	}

	World world;
	/**
	 * Suffix for popup and button art; init sets ".png" for Contest and NetPractice and "_v.png"
	 * otherwise.
	 */
	String special_image_postfix = "_v.png";

	/**
	 * Picks the playerJoints pose row and the numbered body and help sprites: 2 in Contest, 1 in
	 * NetPractice, 0 otherwise.
	 */
	int playerSkinIndex = 0;

	CCSprite background, bm_base;

	/**
	 * The ball most recently released; calculationsEveryFrame marks it as the power ball while a
	 * pickup is in force.
	 */
	MyBall currentBall;

	CGSize screenSize = CCDirector.sharedDirector().winSize();

	InningsData currentInnings = new InningsData();

	public CCAnimation netAnimation;
	CCSprite upper_net;

	/**
	 * Same values as the literals 150 and 120 that calculationsEveryFrame compares with timer.
	 */
	private final int NOT_FIRST_BALL_DELAY = 120;

	private final int BAG_Z_INDEX = 1;
	private final int TOTAL_POWER_BALL = 6;
	/**
	 * Deliveries thrown since the current pickup was collected; at 6, the next throw ends the
	 * effect and offers a new pickup.
	 */
	private int powereBallPlayed = 0;
	/**
	 * Pickup position (400, 220) / 0.7 on the panning layer, so the pickup shows at (400, 220) on
	 * screen.
	 */
	private final float BAG_POSITION_X = GetPVal(400);
	private final float BAG_POSITION_Y = GetPVal(220);
	final float SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION = GetPVal(100);
	final float SOUND_MENU_OFFSET_X_RIGHT_TOP_POSITION = GetPVal(65);

	/**
	 * Challenge targets copied from LevelSetup's tables for CurrentLevel. 0 means no such target;
	 * for ballTarget, 0 means unlimited deliveries.
	 */
	int runTarget = 0;
	int sixTarget = 0;
	int fourTarget = 0;
	int ballTarget = 0;
	int scoreTarget = 0;
	int wicketTarget = 0;
	/**
	 * powerLevel is the pickup on offer or in force, and StartPowerEffect sets powerCurrent equal
	 * to it. While they differ, the pickup sprite is waiting to be hit, which is the case in which
	 * calculationsEveryFrame calls CheckBallColideWithPower.
	 */
	Powerup powerLevel = Powerup.No_Power;

	int runCurrent = 0;
	int sixCurrent = 0;
	int fourCurrent = 0;
	int ballCurrent = 0;
	int scoreCurrent = 0;
	int wicketCurrent = 0;
	Powerup powerCurrent = Powerup.No_Power;
	/**
	 * Id of the flap that Randomiser switched off, kept so RemovePowerEffect can restore that
	 * flap.
	 */
	String randomizerFlap = "";

	public int touchCount = 0;
	/**
	 * After a Shuffler pickup, holds a permutation of 0..5. Entry k is the scoring slot shown by
	 * the flap whose id is at position k of {"1R","2R","4R","6R","4L","6L"}.
	 */
	public int[] transrunBlocks = new int[1];
	/**
	 * Child tag of the fireworks emitter, so showBlast and blastEffectEnded can find and remove
	 * it.
	 */
	private int tagBlastPE = 9999;
	/**
	 * Chooses the fireworks particle effect for a six; when false, CreateSixRunEffect and
	 * showBlast use a sprite animation instead.
	 */
	private boolean bUseParticleEff = true;

	final int POS_RUN_1R = 0;
	final int POS_RUN_2R = 1;
	final int POS_RUN_4R = 2;
	final int POS_RUN_6R = 3;
	final int POS_RUN_4L = 4;
	final int POS_RUN_6L = 5;
	final int POS_H_1R = 6;
	final int POS_H_2R = 7;
	final int POS_H_4R = 8;
	final int POS_H_6R = 9;
	final int POS_H_4L = 10;
	final int POS_H_6L = 11;

	/**
	 * These values match the expression ids that changeFaceExp accepts: 0 normal, 1 smile, 2 angry
	 * (or miss, chosen at random), 3 miss.
	 */
	final int TAG_FACE_NORMAL = 0;
	final int TAG_FACE_SMILE = 1;
	final int TAG_FACE_ANGRY = 2;
	final int TAG_FACE_MISS = 3;
	final int TAG_FACE_BLINK = 4;

	private CCSprite spPlayerShadow;
	/**
	 * Holds every world-bound sprite at scale 0.7, with anchor and position at the origin, so a
	 * body at world (x, y) shows at screen (22.4x, 22.4y).
	 */
	private CCLayer panningLayer;

	// Converts a design-space value to the 0.7-scaled panning layer space.
	public static float GetPVal(float value) {
		// Example: GetPVal(480) = 685.714, the design width whose 0.7-scaled image is 480 pixels.
		return value / P_SCALE;
	}

	/**
	 * Used by scene(). It sets GameManager.current_state to 4 and asks the activity to show ads
	 * before init builds the screen.
	 */
	protected GameLayer() {
		GameManager.current_state = 4;
		((BoxCricketActivity) GameManager.getCntx()).ShowHideAds(true);
		this.setIsTouchEnabled(true);
		this.init();
	}

	/**
	 * In Challenge mode CurrentLevel is incremented after init, so LevelSetup and the scoreboard
	 * were built from the previous level number.
	 */
	protected GameLayer(int level) {
		GameManager.current_state = 4;
		((BoxCricketActivity) GameManager.getCntx()).ShowHideAds(true);
		this.init();

		if (GameManager.gameMode == GameManager.GameMode.Challange) {
			GameManager.CurrentLevel = GameManager.CurrentLevel + 1;
		}

	}

	/**
	 * Runs calculationsEveryFrame after each sub-step of step(). The 1.0 passed is not read by
	 * that method.
	 */
	public void afterStep() {
		calculationsEveryFrame(1.0f);
	}

	// Advances the physics world in fixed sub-steps, folding a tiny remainder into the last step.
	public void step(float dt) {
		float frameTime = dt;

		int numberOfSteps = 0;
		// Example: dt = 0.04 gives sub-steps of 1/60, 1/60 and 0.00667. dt = 0.0175 gives one step
		// of 0.0175, because the 0.00083 left after 1/60 is under MINIMUM_TIMESTEP and is folded
		// in. After 25 sub-steps any remaining time is dropped.
		while (frameTime > 0.0 && numberOfSteps < MAXIMUM_NUMBER_OF_STEPS) {
			float deltaTime = Math.min(frameTime, FIXED_TIMESTEP);
			frameTime -= deltaTime;
			if (frameTime < MINIMUM_TIMESTEP) {
				deltaTime += frameTime;
				frameTime = 0.0f;
			}
			world.step(deltaTime, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
			numberOfSteps++;
			afterStep();
		}

		// setupWorld turned off automatic force clearing, so forces stay applied across all
		// sub-steps and are removed only here.
		world.clearForces();
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new GameLayer();
		scene.addChild(layer);
		return scene;
	}

	/**
	 * Takes the sender's user data as the background sprite, removes the child tagged 1, plays the
	 * click sound and runs init again.
	 */
	public void GroundSelection(Object sender) {
		GameManager.playSoundEffect(R.raw.btn_click);
		CCNode node = (CCNode) sender;
		
		background = (CCSprite) node.getUserData();
		removeChildByTag(1, true);
		init();
	}

	/**
	 * Builds the NetPractice bowling machine on this layer. The pipe is child tag 1 of the base,
	 * and the exit is child tag 1 of the pipe, anchored at its right edge so rotation pivots
	 * there. setBallMachineToThrowBall and releaseBallforDelivery look both up by these tags.
	 */
	public void drawBallMachine() {

		CGPoint basePos = CGPoint.make(400, 50);

		bm_base = CCSprite.sprite("ball_machine_base.png", true);
		bm_base.setPosition(basePos.x, basePos.y);
		addChild(bm_base, 15);

		CCSprite bm_pipe = CCSprite.sprite("ball_machine_pipe.png", true);
		bm_pipe.setPosition(76, 120);
		bm_base.addChild(bm_pipe, -1, 1);

		CCSprite bm_pipe_exit = CCSprite.sprite("ball_machine_exit.png", true);
		bm_pipe_exit.setAnchorPoint(1.0f, 0.5f);
		bm_pipe_exit.setPosition(8f, 101f);
		bm_pipe.addChild(bm_pipe_exit, 1, 1);

		// The base is drawn at opacity 120 of 255, and its children draw with it.
		bm_base.setOpacity(120);

	}

	public void init() {
		this.setIsTouchEnabled(true);
		screenSize = CCDirector.sharedDirector().winSize();
		
		// Reset to ".png" on every init; only the last branch, for Challenge and SuperOver,
		// switches to "_v.png".
		special_image_postfix = ".png";

		if (GameManager.gameMode == GameManager.GameMode.Contest) {
			background = CCSprite.sprite("bg_town.png");
			playerSkinIndex = 2;
		} else if (GameManager.gameMode == GameManager.GameMode.NetPractice) {
			background = CCSprite.sprite("bg_netpractice.png");
			upper_net = CCSprite.sprite("net_anim_1.png", true);
			ArrayList<CCSpriteFrame> frames = new ArrayList<CCSpriteFrame>();
			// Frames 1 to 4, then frame 1 again, so the net animation ends on its resting frame.
			for (int i = 1; i <= 4; i++) {
				CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache()
						.spriteFrameByName("net_anim_" + i + ".png");
				frames.add(frame);
			}

			frames.add(CCSpriteFrameCache.sharedSpriteFrameCache()
					.spriteFrameByName("net_anim_1.png"));
			netAnimation = CCAnimation.animation("net_anim", 1.0f, frames);

			drawBallMachine();
			playerSkinIndex = 1;

		} else {
			special_image_postfix ="_v.png";
			background = CCSprite.sprite("bg_village.png");
			playerSkinIndex = 0;
		}

		// The panning layer is created before anything that adds sprites to it: the ground, flaps,
		// balls and batsman.
		panningLayer = CCLayer.node();

		addChild(panningLayer, 10);

		panningLayer.setScale(0.7f);
		panningLayer.setPosition(0, 0);
		panningLayer.setAnchorPoint(0, 0);

		// Order matters: setupWorld must run before setupGround, DrawRunRight and createPlayer
		// because they create bodies, and setupGround must run before createPlayer because the
		// legs are jointed to groundBody.
		LevelSetup();
		setupWorld();
		setupGround();
		
		DrawRunRight();

		// A fresh ball has no sprite or body, so resetBallData only sets its flags here.
		currentBall = new MyBall();
		resetBallData(currentBall);
		spPlayerShadow = CCSprite.sprite("shadow.png", true);

		panningLayer.addChild(spPlayerShadow);
	
		createPlayer();
		// Keeps sprites following the physics while the help overlay is up. removeIngameHelp or
		// removeLevelInfo unschedules it before tick takes over the same work.
		schedule("SetSpriteAsPerBodyPosition");
		resetVariables();
		drawScoreBoard();
		CreateSixRunEffect();

		// -width + width evaluates to 0, so the layer starts at the origin, and startGame's pan to
		// (0,0) leaves it in place.
		panningLayer.setPosition(-screenSize.width * 1 + screenSize.width, 0);

		currentInnings.current_coin_bag = 1;
		// Offers the first pickup; availablePower was filled by LevelSetup above.
		ShowPower();

		showIngameHelp();
	}
	
	/**
	 * Loads the seven-frame six animation only when particle effects are off; otherwise showBlast
	 * uses fireworks and these sprites are not created.
	 */
	private void CreateSixRunEffect()
	{
		if(!bUseParticleEff)
		{
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("six_anim.plist");
			CCSpriteSheet sixAnimSheet = CCSpriteSheet.spriteSheet("six_anim.png");
			spSixEffect = CCSprite.sprite("blast-1.png",true);
			
			sixAnimSheet.addChild(spSixEffect);
			addChild(sixAnimSheet, 15);
			
			// build the animation from the sheet's frames
			sixAnimFrames = new ArrayList<CCSpriteFrame>();
			for(int i = 1; i<=7; ++i)
			{
				CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("blast-" + i + ".png");
				sixAnimFrames.add(frame);
			}
			sixAnimation = CCAnimation.animation("six_anim",0.4f, sixAnimFrames);
			
			spSixEffect.setVisible(false);
		}
	}	
	
	/**
	 * Builds the catch blast: frames 5 down to 1 at 0.01 s each, on a sheet inside the panning
	 * layer. spBlast stays hidden until Caught shows it.
	 */
	private void CreateBallBlastAnimation()
	{
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("ball_blast_anim.plist");
		CCSpriteSheet ballBlastSheet = CCSpriteSheet.spriteSheet("ball_blast_anim.png");
		spBlast = CCSprite.sprite("blast_05.png", true);
		
		ballBlastSheet.addChild(spBlast);
		panningLayer.addChild(ballBlastSheet);
		
		// build the animation from the sheet's frames, in reverse order
		blastAnimFrames = new ArrayList<CCSpriteFrame>();
		for(int i = 5; i>=1; --i)
		{
			CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("blast_0" + i + ".png");
			blastAnimFrames.add(frame);
		}    		
		blastAnimation = CCAnimation.animation("blast_anim",0.01f, blastAnimFrames);
		spBlast.setVisible(false);
	}
	
	public void goPauseButton(Object sender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		showPopup(POPUP_PAUSE);		
	}
	/**
	 * Celebrates a six, either by playing the sprite animation at (240,160) and then
	 * CallSixEffectEnded, or by starting a fireworks emitter at (240,130).
	 */
	public void showBlast()
	{
		if(!bUseParticleEff)
		{
			spSixEffect.setPosition(240, 160);
			spSixEffect.setVisible(true);
			spSixEffect.runAction(CCSequence.actions(CCAnimate.action(0.4f, sixAnimation, false),
												CCDelayTime.action(0.3f),
												CCCallFuncN.action(this, "CallSixEffectEnded")));		
		}
		else
		{
			CCParticleSystem emitter_old = (CCParticleSystem)getChildByTag(tagBlastPE);
			if(emitter_old != null)
			{
				// Removing an earlier emitter first means a quick second six replaces the first
				// burst instead of stacking with it.
				emitter_old.removeFromParentAndCleanup(false);
			}
			CCParticleSystem emitter = CCParticleFireworks.node();
			this.addChild(emitter, 15,tagBlastPE);
			emitter.setPosition(240, 130);
			// The emitter emits for 0.2 s and then removes itself once its particles have died.
			emitter.setDuration(0.2f);
			emitter.setSpeed(150);
			emitter.setAutoRemoveOnFinish(true);
		}
	}
	
	/**
	 * Detaches the fireworks emitter if it is still attached.
	 */
	public void blastEffectEnded(Object sender){
		CCParticleSystem emitter_old = (CCParticleSystem)getChildByTag(tagBlastPE);
		if(emitter_old != null)
		{
			emitter_old.removeFromParentAndCleanup(false);
		}				
	}
	/**
	 * Shows the skin's help image and sets showHelpId to 1, so the first touch goes to
	 * removeIngameHelp.
	 */
	private void showIngameHelp(){
		ingame_help = CCSprite.sprite("ingame_help_" + playerSkinIndex + ".png");
		ingame_help.setPosition(screenSize.width / 2, screenSize.height / 2);
		addChild(ingame_help, 15);
		bShowHelp = true;
		showHelpId = 1;
	}
	/**
	 * Shows the target box. In Challenge the text is the level description, and SuperOver and
	 * Contest replace it with fixed text. Setting showHelpId to 2 routes the next touch to
	 * removeLevelInfo.
	 */
	public void showLevelInfo()
	{
		changeFaceExp(0);
		// Any earlier popup layer and dim background are removed so only one box is on screen.
		if(popupLayer != null){
			popupLayer.removeFromParentAndCleanup(true);
			popupLayer = null;
		}
		if(popupTransBg != null){
			popupTransBg.removeFromParentAndCleanup(true); popupTransBg = null;
		}
		popupLayer = CCLayer.node();		
		addChild(popupLayer, 15);
		CCSprite popupBg = CCSprite.sprite("popup" + special_image_postfix);
		popupLayer.addChild(popupBg);
		popupBg.setPosition(screenSize.width/2, screenSize.height/2);
		
		CCLabel lblMsgHeader = CCLabel.makeLabel("Target", "phagspab.ttf", 24);
		if((GameManager.gameMode == GameManager.GameMode.Contest)||(GameManager.gameMode == GameManager.GameMode.NetPractice))
		{
			lblMsgHeader.setPosition(popupBg.getPosition().x, popupBg.getPosition().y+55);
		}
		else
		{
			lblMsgHeader.setPosition(popupBg.getPosition().x, popupBg.getPosition().y+30);
		}
		lblMsgHeader.setColor(ccColor3B.ccWHITE);
		
		popupLayer.addChild(lblMsgHeader);
		
		CGSize labelSize = CGSize.make(popupBg.getContentSize().width-15, popupBg.getContentSize().height);
		// Text comes from column 1 of LevelStr for CurrentLevel, wrapped to the popup width minus
		// 15 pixels.
		CCLabel lblMsg = CCLabel.makeLabel(GameManager.LevelStr[GameManager.CurrentLevel][1], labelSize, CCLabel.TextAlignment.CENTER, "phagspab.ttf", 18);
		lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y-45);
		
		if(GameManager.gameMode == GameManager.GameMode.SuperOver)
		{
			lblMsg.setString("Score runs in the given pattern,order is not important.");
			lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y-30);
		}
		if(GameManager.gameMode == GameManager.GameMode.Contest)
		{
			lblMsg.setString("Create and break your own records.");
			lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y);
		}
		lblMsg.setColor(ccColor3B.ccBLACK);
		
		popupLayer.addChild(lblMsg);
		bShowHelp = true;
		showHelpId = 2;
	}
	
	public void startGame(){
		// tick runs every 0.02 s and does the per-frame stepping and game logic from here on.
		schedule("tick",0.02f);
		// The camera pan takes 2 s, and only after it does startGame2 attach the contact listener.
		panningLayer.runAction(CCSequence.actions(CCMoveTo.action(2.0f, CGPoint.make(0,0)), CCCallFunc.action(this, "startGame2")));
	}
	/**
	 * Lowers sound effects to half volume and attaches the contact listener to the world.
	 */
	public void startGame2(){		
		GameManager.se.setSoundVolume(0.5f);
		
		contactListener = new MyContactListener_Cap();		
		world.setContactListener(contactListener);	
	}
	/**
	 * Loads the current mode's targets and pickup pool. It runs from init and again from
	 * resetCurrentInningsData, after that method has zeroed every target.
	 */
	private void LevelSetup()
	{
		if(GameManager.gameMode==GameManager.GameMode.SuperOver)
		{
			// runs to score on each of the six balls, one row per level
			int level_by_runs[][] ={
									{1,1,1,1,1,1},
									{1,1,2,1,1,1},
									{1,2,1,1,2,1},
									{1,2,1,2,1,2},
									{2,2,2,2,2,2},
									{2,1,1,2,1,4},
									{4,1,4,1,1,1},
									{1,1,4,1,1,6},
									{1,1,4,2,2,1},
									{1,1,2,2,1,1},
									{1,1,2,4,6,2},
									{6,1,1,4,1,4},
									{1,1,2,6,4,2},
									{1,6,2,1,1,6},
									{1,4,2,2,4,4},
									{2,4,4,4,4,2},
									{1,2,2,6,4,6},
									{4,4,4,4,6,4},
									{4,6,2,2,6,4},
									{4,4,4,4,4,4},
									{1,2,1,6,4,6},
									{4,4,4,4,6,4},
									{4,6,2,2,6,4},
									{4,4,4,4,4,4},
									};   		
			
			
			// The level number selects a row directly, so SuperOver levels must be 0 to 23, the
			// table's row count.
			int rand = GameManager.CurrentLevel;
			superOverBallTargets.clear();
			for(int i=0; i< level_by_runs[rand].length;i++)
			{
				superOverBallTargets.add(level_by_runs[rand][i]);
			}
			Powerup arrPower[][] = 
			{
					{Powerup.iBall, Powerup.Shuffler},
			};
			// SuperOver pickups are limited to iBall and Shuffler.
			availablePower=arrPower[0];
		
			CGPoint startPoint = CGPoint.make(150, 180);
			float xdiff = 45; float ydiff = 28;
			// Markers are laid out three per row: x = 150 + (i % 3) * 45 and y = 180 + (i / 3) *
			// 28, so marker 4 sits at (195, 208).
			for(int i=0; i< superOverBallTargets.size(); i++)
			{
				CCSprite tick;
				// Markers are built only on the first call. Later calls reuse them, look up the
				// ring by tag 2 and hide it, which clears the progress.
				if(ballIndicators[i] == null)
				{
					ballIndicators[i] = CCSprite.sprite("ball_indicator.png", true);
					ballIndicators[i].setPosition(startPoint.x + (i%3) * xdiff, startPoint.y + (i/3) * ydiff);
					addChild(ballIndicators[i],10);
				
					CCLabel run = CCLabel.makeLabel(superOverBallTargets.get(i) + "" , "phagspab.ttf", 15);
					run.setPosition(ballIndicators[i].getContentSize().width/2,ballIndicators[i].getContentSize().height/2);
					ballIndicators[i].addChild(run, 2, 1);
					
					tick = CCSprite.sprite("ball_indicator_ring.png", true);
					tick.setPosition(ballIndicators[i].getContentSize().width/2,ballIndicators[i].getContentSize().height/2);
					ballIndicators[i].addChild(tick, 1, 2);
				}else{
					tick = (CCSprite)ballIndicators[i].getChildByTag(2);
				}
			
				tick.setVisible(false);
			}
        	if( extraBallIndicator == null)
        	{
        		extraBallIndicator = CCSprite.sprite("ball_indicator.png", true);
        		// Placed one column right of the last marker, at (285, 208); it stays hidden until
        		// an iBall pickup.
        		extraBallIndicator.setPosition(ballIndicators[5].getPosition().x + xdiff,ballIndicators[5].getPosition().y);
        		addChild(extraBallIndicator,10);
        	}
        	extraBallIndicator.setVisible(false);
		}
        else if(GameManager.gameMode==GameManager.GameMode.Challange)
		{
		// Parallel tables indexed by CurrentLevel, 32 levels (0 to 31), where 0 means that target
		// is not set. Level 1 asks for 20 runs in 20 balls, level 26 pairs 100 runs with
		// ballTarget 999 (a case CheckLevelClear handles separately), and level 8 needs 10000
		// points.
		int RunTargetArr[] =  
		{
				10,20,0,0,0,50,100,0,0,20,0,50,100,0,0,0,50,150,0,200,50,100,220,401,0,0,100,150,0,0,0,1000
		};             
		int ScoreTargetArr[] =  
		{
				0,0,0,5000,0,0,0,0,10000,0,0,0,0,0,0,20000,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
		};
		int BallTargetArr[] =  
		{
				0,20,10,0,10,40,0,0,0,10,20,30,40,0,0,0,20,0,0,0,15,36,0,0,0,0,999,0,0,0,120,0
		};
		int SixTargetArr[] =  
		{
				0,0,0,0,1,0,0,5,0,0,5,0,0,0,10,0,0,0,10,0,0,0,0,0,0,16,0,0,0,0,0,0
		};
		int FourTargetArr[] =  
		{
				0,0,1,0,1,0,0,0,0,0,5,0,0,10,0,0,0,0,10,0,0,0,0,0,26,0,0,0,0,0,0,0
		};
		
		Powerup arrPower[][] = 
        {
        		{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//1
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//2
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//3
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//4
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//5
				{Powerup.No_Stumps, Powerup.Shuffler, Powerup.iBall},		    //6
				{Powerup.Double_Run_For_Six_Balls, Powerup.Shuffler, Powerup.iBall},	//7
				{Powerup.Slow_Balls, Powerup.Shuffler, Powerup.iBall},		  	    //8
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//9
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//10
				{Powerup.Power_Bat, Powerup.Shuffler, Powerup.iBall},    		//11
				{Powerup.Shuffler, Powerup.iBall},							//12
				{Powerup.Shuffler, Powerup.iBall},							//13
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//14
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//15
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//16
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//17
				{Powerup.Shuffler, Powerup.iBall},							//18
				{Powerup.Power_Bat, Powerup.Shuffler, Powerup.iBall},			//19
				{Powerup.No_Power, Powerup.Shuffler, Powerup.iBall},    		//20
				{Powerup.No_Stumps, Powerup.Shuffler, Powerup.iBall},		    //21
				{Powerup.FLAP_HIDE, Powerup.Shuffler, Powerup.iBall},		    //22
				{Powerup.No_Stumps, Powerup.Double_Run_For_Six_Balls, Powerup.Shuffler, Powerup.iBall},		    //23
				{Powerup.FOUR_TIMES_RUNS, Powerup.SIX_TIMES_RUNS, Powerup.No_Stumps, Powerup.Shuffler, Powerup.iBall},		    //24
				{Powerup.Power_Bat, Powerup.Shuffler, Powerup.iBall},			//25
				{Powerup.No_Stumps, Powerup.Slow_Balls, Powerup.Power_Bat, Powerup.Shuffler, Powerup.iBall},	    //26
				{Powerup.Power_Bat, Powerup.Shuffler, Powerup.iBall},			//27
				{Powerup.FLAP_CHANGE, Powerup.Shuffler, Powerup.iBall},			//28
				{
					Powerup.FLAP_CHANGE, Powerup.Shuffler, Powerup.iBall
				},	    //29
				{
					Powerup.FLAP_CHANGE, Powerup.Shuffler, Powerup.iBall
				},	    //30
				{
					Powerup.FLAP_CHANGE, Powerup.Shuffler, Powerup.iBall
				},	    //31
				{
					Powerup.FLAP_CHANGE, Powerup.Shuffler, Powerup.iBall
				},	    //32
					
        };
		
		runTarget = RunTargetArr[GameManager.CurrentLevel];
		// Every level's wicket target is 1, and CheckLevelClear meets it only while total_wicket
		// is below 1, i.e. with no wicket.
		int wickettargetarr[] = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
				  				  1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
								  1, 1, 1, 1,1,1,1,1,1,1,1,1,};
			
		wicketTarget = wickettargetarr[GameManager.CurrentLevel];
		
		fourTarget = FourTargetArr[GameManager.CurrentLevel];
		sixTarget = SixTargetArr[GameManager.CurrentLevel];
		scoreTarget = ScoreTargetArr[GameManager.CurrentLevel];
		ballTarget = BallTargetArr[GameManager.CurrentLevel];		
		
		Powerup arrAvailablePower[][] = 
        {
        		{
        			Powerup.No_Stumps, Powerup.Double_Run_For_Six_Balls, Powerup.Power_Bat,
        		  Powerup.Slow_Balls, Powerup.FLAP_HIDE,
        		  Powerup.FOUR_TIMES_RUNS,
        		  Powerup.SIX_TIMES_RUNS,
        		  Powerup.FLAP_CHANGE,
        		  Powerup.Four_Rain, Powerup.Six_Rain,
        		  Powerup.Randomiser,Powerup.One_Up, Powerup.Shuffler
        		},
        };
		// Challenge pickups come from the full list below.
		availablePower = arrAvailablePower[0];
		}
        else if (GameManager.gameMode == GameManager.GameMode.Contest) 
        {				
		
			Powerup arrPower[][] = 
	        {
	        		{
	        			Powerup.No_Stumps, Powerup.Double_Run_For_Six_Balls, Powerup.Power_Bat,
	        		  Powerup.Slow_Balls, Powerup.FLAP_HIDE,
	        		  Powerup.FOUR_TIMES_RUNS,
	        		  Powerup.SIX_TIMES_RUNS,
	        		  Powerup.FLAP_CHANGE,
	        		  Powerup.Four_Rain, Powerup.Six_Rain,
	        		  Powerup.Randomiser,Powerup.One_Up, Powerup.Shuffler
	        		},    	  		
	        		
		        };
			
			availablePower = arrPower[0];
        }
    }
	/**
	 * Returns true when every target set for the level is met. Unset targets keep their flag at
	 * true, so they never block. SuperOver always returns false, because its success comes from
	 * destroyBall.
	 */
	public boolean CheckLevelClear()
	{
		boolean IsRunTargetAchieve = true  ,IsScoreTargetAchieve = true,
				IsWicketTargetAchieve = true, IsFourTargetAchieve = true,
				IsSixTargetAchieve = true;
		
		if(GameManager.gameMode == GameManager.GameMode.Challange)
		{
			// Levels 28 and 29 are decided only by the streak of three fours or three sixes,
			// whatever the other targets are.
			if(GameManager.CurrentLevel == 28){
				return (currentInnings.hat_trik_counter4 == 3);
			}
			if(GameManager.CurrentLevel == 29){
				return (currentInnings.hat_trik_counter6 == 3);
			}
			if(GameManager.CurrentLevel == 30)
			{
				// The level clears once the ball count reaches ballTarget; for level 30 that is
				// 120 in BallTargetArr.
				return (currentInnings.total_balls >= ballTarget);
			}
		}
		
		//all modes 
		if(runTarget > 0)
		{
			// LevelType 0 compares plain total runs with the target.
			if(GameManager.LevelType == 0)
			{
				if(currentInnings.total_runs >= runTarget)
				{
					IsRunTargetAchieve  = true;
				}
				else
					IsRunTargetAchieve  = false;			
			}
			else{
				if(runTarget == 150){
					// A 150-run target counts boundaries only: 20 fours and 12 sixes give 80 + 72
					// = 152, which clears it, while singles add nothing.
					if(currentInnings.total_fours * 4 + currentInnings.total_sixs * 6 >= 150)
						IsRunTargetAchieve  = true;
					else
						IsRunTargetAchieve  = false;	
				}
				else
				if(runTarget == 100 && ballTarget == 999)
				{
					// Level 26's 100-run goal also needs more than 168 deliveries bowled.
					if(currentInnings.total_runs >= 100 && 
					   currentInnings.total_balls > 168)
						IsRunTargetAchieve  = true;
					else
						IsRunTargetAchieve  = false;	
				}
				else{
					if(currentInnings.total_runs >= runTarget)
					{
						IsRunTargetAchieve  = true;
					}
					else
						IsRunTargetAchieve  = false;
				}
			}
		}
		if(scoreTarget > 0)
		{
			// Score is strike rate times runs; 50 runs off 25 balls gives 200 * 50 = 10000.
			int score  = GetScore(currentInnings.total_runs, currentInnings.total_balls);			
			if(score >= scoreTarget)
			{
				IsScoreTargetAchieve = true;
			}
			else
				IsScoreTargetAchieve = false;			
		}
		if(wicketTarget > 0)
		{
			// Met only while fewer wickets have fallen than the target.
			if(currentInnings.total_wicket < wicketTarget)
			{
				IsWicketTargetAchieve = true;
			}
			else
				IsWicketTargetAchieve = false;			
		}
		if(fourTarget > 0)
		{
			if(currentInnings.total_fours >= fourTarget)
			{
				IsFourTargetAchieve = true;
			}
			else
				IsFourTargetAchieve = false;			
		}
		if(sixTarget > 0)
		{
			if(currentInnings.total_sixs >= sixTarget)
			{
				IsSixTargetAchieve = true;
			}
			else
				IsSixTargetAchieve = false;			
		}		
		
		if(GameManager.gameMode == GameManager.GameMode.SuperOver)
		{
			return false;
		}
		else{
			return(IsRunTargetAchieve && IsScoreTargetAchieve && IsWicketTargetAchieve && IsFourTargetAchieve && IsSixTargetAchieve);
		}
	}

	/**
	 * Builds the mode's score panel on this layer. runLabel, ballLabel and the fours and sixes
	 * counters become fields that updateScorePanel later refreshes.
	 */
	public void drawScoreBoard() {

		final int fontSize = 15;
		final int fontSize_s = fontSize - 2;

		CGSize lBox = CGSize.make(40, fontSize);
		CGSize rBox = CGSize.make(60, fontSize);

		CGPoint startPoint = CGPoint.getZero();
		ccColor3B fontColor = ccColor3B.ccWHITE;

		if (GameManager.GameMode.Challange == GameManager.gameMode) {
			startPoint = CGPoint.make(130, 230);
		} else if (GameManager.GameMode.SuperOver == GameManager.gameMode) {
			startPoint = CGPoint.make(140, 180);
		} else if (GameManager.GameMode.Contest == GameManager.gameMode) {
			startPoint = CGPoint.make(60 * 3.25f, 204);
		} else if (GameManager.GameMode.NetPractice == GameManager.gameMode) {
			fontColor = ccColor3B.ccBLACK;
			startPoint = CGPoint.make(190, 180);
		}

		// With the 40- and 60-pixel boxes: Xdiff = 55, X1 = start.x + 20 and X2 = X1 + 55. In
		// Challenge, start (130,230) gives X1 = 150, X2 = 205 and Y2 = 228.
		float Xdiff = ((lBox.width + rBox.width) / 2) + 5;

		float X1 = startPoint.x + lBox.width / 2;
		float X2 = X1 + Xdiff;

		float Ydiff = 19;
		float Y1 = startPoint.y;
		float Y0 = Y1 + Ydiff;
		float Y2 = Y1 + -2;

		CCLabel.TextAlignment lBoxAlignment = CCLabel.TextAlignment.RIGHT;
		CCLabel.TextAlignment rBoxAlignment = CCLabel.TextAlignment.CENTER;

		// LIFE
		CCLabel lifeLabel1 = CCLabel.makeLabel("Life:", "phagspab.ttf",
				fontSize);
		// Created at Y0 + 50 and then hidden below; the life value is stored but not shown.
		lifeLabel1.setPosition(X1, Y0 + 50); // dummy label
		lifeLabel1.setColor(fontColor);
		addChild(lifeLabel1, 0);
		
		lifeLabel = CCLabel
				.makeLabel("" + currentInnings.life, "phagspab.ttf", fontSize_s);
		lifeLabel.setPosition(X2, Y0 + 50); // dummy label
		lifeLabel.setColor(fontColor);
		addChild(lifeLabel, 0);
		
		lifeLabel.setVisible(false);
		lifeLabel1.setVisible(false);
		
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		ccColor3B ccWHITE = ccColor3B.ccWHITE;
		ccColor3B ccGRAY  = ccColor3B.ccGRAY;

		if (GameManager.GameMode.NetPractice == GameManager.gameMode) {

			float x_offset = -50.0f;
			CGPoint run_offset = CGPoint.make(45,20);

			// The run and ball line moves down one row: NetPractice's start y of 180 gives Y2 =
			// 159.
			Y1 -= Ydiff;
			Y2 -= Ydiff;

			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			runLabel1.setPosition(205 + run_offset.x, run_offset.y+Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			overLabel1.setPosition(295 + x_offset, Y2);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			// runLabel is right-aligned 50 pixels left of the "/" and ballLabel left-aligned 50
			// pixels right of it, so the line reads runs / overs.balls.
			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					runLabel1.getPosition().y);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			// Overs shown as completed overs and balls: 14 deliveries format as "2.2".
			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					runLabel1.getPosition().y);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

			CGPoint pos_4s = CGPoint.make(200,156);
			CGPoint pos_6s = CGPoint.make(270,156);

			CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
					String.format("4's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_4s1.setPosition(pos_4s);
			scoreLabel_4s1.setColor(ccGRAY);
			addChild(scoreLabel_4s1, 0);

			scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_4s.setPosition(
					scoreLabel_4s1.getPosition().x + 50,
					scoreLabel_4s1.getPosition().y);
			scoreLabel_4s.setColor(ccWHITE);
			addChild(scoreLabel_4s, 0);

			CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
					String.format("6's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_6s1.setPosition(pos_6s);
			scoreLabel_6s1.setColor(ccGRAY);
			addChild(scoreLabel_6s1, 0);

			scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_6s.setPosition(
					scoreLabel_6s1.getPosition().x + 50,
					scoreLabel_6s1.getPosition().y);
			scoreLabel_6s.setColor(ccWHITE);
			addChild(scoreLabel_6s, 0);

		}// Net Practice
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		else if (GameManager.GameMode.SuperOver == GameManager.gameMode) {

			// The caption uses fixed coordinates, not the anchor, so it sits above the ball
			// indicators.
			CCLabel tagetLabel = CCLabel.makeLabel("Target", "phagspab.ttf",
					fontSize);
			tagetLabel.setPosition(200, 240);
			tagetLabel.setColor(fontColor);
			addChild(tagetLabel, 0);

			float x_offset = -50.0f;

			// The SuperOver anchor y of 180 gives Y2 = 178 - 19 = 159 for the run/ball line, below
			// the ball indicators.
			Y1 -= Ydiff;
			Y2 -= Ydiff;

			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			runLabel1.setPosition(205, Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			overLabel1.setPosition(295 + x_offset, Y2);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					Y2);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					Y2);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

		}// SuperOver
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		else if (GameManager.GameMode.Contest == GameManager.gameMode) {

			// Contest ignores the anchor row: the best score sits at y 225, and the run line drops
			// 29 pixels to y 196.
			Y2 = 225;
			Ydiff = Ydiff + 10;
			
			highscoreLabel = CCLabel
					.makeLabel(String.format("Best %d", GameManager.highscore), "phagspab.ttf", fontSize_s);
			highscoreLabel.setPosition(250, Y2);
			highscoreLabel.setColor(ccGRAY);
			addChild(highscoreLabel, 0);

			float x_offset = -50.0f;

			Y1 -= Ydiff;
			Y2 -= Ydiff;

			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			runLabel1.setPosition(247, Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			overLabel1.setPosition(295 + x_offset, runLabel1.getPosition().y);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					runLabel1.getPosition().y);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					runLabel1.getPosition().y);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

			CGPoint pos_4s = CGPoint.make(290-100,156+10);
			CGPoint pos_6s = CGPoint.make(260,156+10);

			CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
					String.format("4's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_4s1.setPosition(pos_4s);
			scoreLabel_4s1.setColor(ccGRAY);
			addChild(scoreLabel_4s1, 0);

			scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_4s.setPosition(
					scoreLabel_4s1.getPosition().x + 50,
					scoreLabel_4s1.getPosition().y);
			scoreLabel_4s.setColor(ccWHITE);
			addChild(scoreLabel_4s, 0);

			CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
					String.format("6's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_6s1.setPosition(pos_6s);
			scoreLabel_6s1.setColor(ccGRAY);
			addChild(scoreLabel_6s1, 0);

			scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_6s.setPosition(
					scoreLabel_6s1.getPosition().x + 50,
					scoreLabel_6s1.getPosition().y);
			scoreLabel_6s.setColor(ccWHITE);
			addChild(scoreLabel_6s, 0);

		}// Contest
		
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		else if (GameManager.GameMode.Challange == GameManager.gameMode) {

			// The caption is column 2 of LevelStr for the current level.
			CCLabel tagetLabel = CCLabel
					.makeLabel(GameManager.LevelStr[GameManager.CurrentLevel][2], "phagspab.ttf", 13);
			tagetLabel.setPosition(200, Y1 + 10); 
			tagetLabel.setColor(ccGRAY);
			addChild(tagetLabel, 0);

			float x_offset = -50.0f;

			Y1 -= Ydiff;
			Y2 -= Ydiff;
			
			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			runLabel1.setPosition(205, Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			overLabel1.setPosition(295 + x_offset, Y2);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					Y2);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					Y2);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

			// Counters are drawn only for the targets the level sets, so a level shows the fours,
			// sixes, points or balls it is judged on.
			CGPoint pos_4s 		= CGPoint.make(150,186);
			CGPoint pos_6s 		= CGPoint.make(220,186);
			CGPoint pos_points 	= CGPoint.make(148,165);

			// Each block below that creates a counter reassigns scoreLabel_4s or scoreLabel_6s, so
			// later updates go to the label created last.
			if( runTarget > 0 ) {

				CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
						String.format("4's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_4s1.setPosition(pos_4s);
				scoreLabel_4s1.setColor(ccGRAY);
				addChild(scoreLabel_4s1, 0);

				scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_4s.setPosition(
						scoreLabel_4s1.getPosition().x + 50,
						scoreLabel_4s1.getPosition().y);
				scoreLabel_4s.setColor(ccWHITE);
				addChild(scoreLabel_4s, 0);

				CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
						String.format("6's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_6s1.setPosition(pos_6s);
				scoreLabel_6s1.setColor(ccGRAY);
				addChild(scoreLabel_6s1, 0);

				scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_6s.setPosition(
						scoreLabel_6s1.getPosition().x + 50,
						scoreLabel_6s1.getPosition().y);
				scoreLabel_6s.setColor(ccWHITE);
				addChild(scoreLabel_6s, 0);

			}// RUN TARGET

			// ************************************************************************************ //

			if( fourTarget > 0 ) {

				// With no six target, the lone fours counter moves to x 185, 5 pixels lower.
				if( sixTarget == 0 ) {
					pos_4s = CGPoint.make(185,pos_4s.y-5);
				}

				CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
						String.format("4's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_4s1.setPosition(pos_4s);
				scoreLabel_4s1.setColor(ccGRAY);
				addChild(scoreLabel_4s1, 0);

				scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_4s.setPosition(
						scoreLabel_4s1.getPosition().x + 50,
						scoreLabel_4s1.getPosition().y);
				scoreLabel_4s.setColor(ccWHITE);
				addChild(scoreLabel_4s, 0);

			}// FOUR TARGET

			// ************************************************************************************ //

			if( sixTarget > 0 ) {

				if( fourTarget == 0 ) {
					pos_6s = CGPoint.make(185,pos_6s.y-5);
				}

				CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
						String.format("6's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_6s1.setPosition(pos_6s);
				scoreLabel_6s1.setColor(ccGRAY);
				addChild(scoreLabel_6s1, 0);

				scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_6s.setPosition(
						scoreLabel_6s1.getPosition().x + 50,
						scoreLabel_6s1.getPosition().y);
				scoreLabel_6s.setColor(ccWHITE);
				addChild(scoreLabel_6s, 0);

			}// SIX TARGET

			// ************************************************************************************ //

			if( scoreTarget > 0 ) {

				CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
						String.format("4's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_4s1.setPosition(pos_4s);
				scoreLabel_4s1.setColor(ccGRAY);
				addChild(scoreLabel_4s1, 0);

				scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_4s.setPosition(
						scoreLabel_4s1.getPosition().x + 50,
						scoreLabel_4s1.getPosition().y);
				scoreLabel_4s.setColor(ccWHITE);
				addChild(scoreLabel_4s, 0);

				CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
						String.format("6's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_6s1.setPosition(pos_6s);
				scoreLabel_6s1.setColor(ccGRAY);
				addChild(scoreLabel_6s1, 0);

				scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_6s.setPosition(
						scoreLabel_6s1.getPosition().x + 50,
						scoreLabel_6s1.getPosition().y);
				scoreLabel_6s.setColor(ccWHITE);
				addChild(scoreLabel_6s, 0);

				CCLabel pointLabel = CCLabel.makeLabel(
						String.format("Points:", 0), CGSize.make(60, fontSize),
						CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize-1);
				pointLabel.setPosition(pos_points);
				pointLabel.setColor(ccGRAY);
				addChild(pointLabel, 0);

				// pointValueLabel exists only when scoreTarget is set; updateScorePanel fills it
				// with GetScore only in that case.
				pointValueLabel = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(100, 17),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize-1);
				pointValueLabel.setPosition(
						pointLabel.getPosition().x + 85,
						pointLabel.getPosition().y);
				pointValueLabel.setColor(ccWHITE);
				addChild(pointValueLabel, 0);

			}// SCORE TARGET
			
			if( ballTarget > 0 ) {

				// Shows balls bowled against the target; created hidden and updated by
				// releaseBallforDelivery.
				ballsLabel = CCLabel.makeLabel(
						String.format("%d/%d", 0,ballTarget), rBox,
						rBoxAlignment, "phagspab.ttf", fontSize_s);
				ballsLabel.setPosition(X2, Y2);
				ballsLabel.setColor(fontColor);
				addChild(ballsLabel, 0);

			    ballsLabel.setVisible(false);
				
				// A level with only a ball target still shows fours and sixes, with the values 40
				// pixels right of their captions.
				if( runTarget == 0 && fourTarget == 0 && sixTarget == 0 && scoreTarget == 0 ) {

					CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
							String.format("4's:", 0), lBox,
							lBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_4s1.setPosition(pos_4s);
					scoreLabel_4s1.setColor(ccGRAY);
					addChild(scoreLabel_4s1, 0);

					scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), rBox,
							rBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_4s.setPosition(
							scoreLabel_4s1.getPosition().x + 40,
							scoreLabel_4s1.getPosition().y);
					scoreLabel_4s.setColor(ccWHITE);
					addChild(scoreLabel_4s, 0);

					CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
							String.format("6's:", 0), lBox,
							lBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_6s1.setPosition(pos_6s);
					scoreLabel_6s1.setColor(ccGRAY);
					addChild(scoreLabel_6s1, 0);

					scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), rBox,
							rBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_6s.setPosition(
							scoreLabel_6s1.getPosition().x + 40,
							scoreLabel_6s1.getPosition().y);
					scoreLabel_6s.setColor(ccWHITE);
					addChild(scoreLabel_6s, 0);

				}// NO AFTER SCORE SHOW
				
			}// BALL TARGET
			
		}//LEVEL
		
	}
	
	 
		
	
	/**
	 * Empty; score text is refreshed by updateScorePanel instead.
	 */
	public void updateRunLabel(int run,int status){}
	

	
	/**
	 * Destroys every ball marked 7. They are collected first and removed from otherBalls after the
	 * loop, because removing inside the index loop would skip the next element.
	 */
	public void removeOtherBalls()
	{
		ArrayList<MyBall> removeballs = new ArrayList<MyBall>();
		int len = otherBalls.size();
		for(int i = 0 ; i < len; i++)
		{
			MyBall b = otherBalls.get(i);
			if(b.status == 7)
			{
				destroyBall(b);
				removeballs.add(b);
			}	
		}
		
		for(MyBall b:removeballs)
		{
			otherBalls.remove(b);
		}
	}
	
	/**
	 * Destroys every ball's sprites and body but leaves the list as it is; resetCurrentInningsData
	 * replaces otherBalls with a new list right after calling this.
	 */
	public void removeAllBalls()
	{
		int len = otherBalls.size();
		for(int i = 0 ; i < len; i++)
		{
			MyBall b = otherBalls.get(i);
				destroyBall(b);
		}
	}
	
	/**
	 * Returns a ball to its initial state. The world body is destroyed only if it exists, so the
	 * call is harmless for a ball that never got one.
	 */
	public void resetBallData(MyBall myball)
	{
		if(myball.img!=null)
		{	
			myball.img.removeFromParentAndCleanup(true);
			myball.img = null;
		}
		
		if(myball.ball_shadow!=null)
		{	
			myball.ball_shadow.removeFromParentAndCleanup(true);
			myball.ball_shadow = null;
		}
		if(myball.body!=null)
		{
			world.destroyBody(myball.body);
			myball.body = null;
		}
		myball.bCollidedWithBat = false;
		myball.catching_fielder = -1;
		myball.runs_for_current_shot =0;
		myball.target_distance=0;
		myball.final_y = 0;
		// Status 0 is the initial, untouched state.
		myball.status = 0;
	}
	
	
	public void setupGround()
	{
		// The background must be added before the stumps so it draws behind them.
		setCurrentStadiumBg();

		BodyDef groundBodyDef =new BodyDef();  
		groundBodyDef.position.set(0, 0);
		groundBody = world.createBody(groundBodyDef);     
		EdgeShape groundBox = new EdgeShape();	
		FixtureDef def = new FixtureDef();
		// The ground is an edge from x = -3 to x = 21.43 (685.7 / 32) at height 1.25, spanning the
		// design width with 3 units to spare on the left.
		groundBox.set(new Vector2(-0.200f*15,PLAYER_BASE_Y), new Vector2(21.428572f,PLAYER_BASE_Y));
		def.shape=groundBox;
		def.density = 0.0f;
		def.friction = 0.99f;
		def.filter.categoryBits =CATEGORY_GROUND;
		// The ground masks only balls, and its group index of -1 matches the player parts. In
		// Box2D equal negative groups never collide, so the batsman never touches the ground.
		def.filter.maskBits = CATEGORY_BALL;
		def.filter.groupIndex = -1;
		// Fixture user data 3 marks this fixture as the ground (the bat uses 1, the top border 4
		// and the hinges 5).
		groundBody.createFixture(def).setUserData(3);
		
		
		stumpRight = CCSprite.sprite("stump.png", true);
		panningLayer.addChild(stumpRight, 2);
		// Stumps stand at x 25, 30 and 35 and at y 38, 41 and 44, each anchored at its bottom-left
		// corner on the panning layer.
		stumpRight.setPosition(7*5,STUMP_START_Y + 3 + 3);

		stumpMiddle = CCSprite.sprite("stump.png", true);
		panningLayer.addChild(stumpMiddle, 2);
		stumpMiddle.setPosition(6*5,STUMP_START_Y + 3);

		stumpLeft = CCSprite.sprite("stump.png", true);
		panningLayer.addChild(stumpLeft, 2);
		stumpLeft.setPosition( 5*5 ,STUMP_START_Y);
		stumpLeft.setAnchorPoint(CGPoint.make(0.0f, 0));
		
		stumpMiddle.setAnchorPoint(CGPoint.make(0.0f, 0));
		stumpRight.setAnchorPoint(CGPoint.make(0.0f, 0));
		
		float stump_scale_y = 1.0f;
		
		stumpLeft.setScaleY(stump_scale_y);
		stumpMiddle.setScaleY(stump_scale_y);
		stumpRight.setScaleY(stump_scale_y);
	}
	

	
	public void setupWorld()
	{
		Vector2 gravity =new Vector2();    
		gravity.set(0.0f,-10f);
		// Gravity is -10 in world units (32 pixels each), and the second argument lets resting
		// bodies sleep.
		world = new World(gravity, true);	
		world.setContinuousPhysics(true);
		// Forces are cleared by hand after each group of sub-steps. A delivery force applied
		// between ticks therefore acts through all four sub-steps of the next
		// SetSpriteAsPerBodyPosition call.
		world.setAutoClearForces(false);
	}

	// A fresh copy of the world's bodies each call, so loops over them may nest.
	Iterator<Body> bodyIterator() {
		Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		return bodies.iterator();
	}
	
	
	/**
	 * Advances the world by delta in four equal sub-steps, copies each body's pose onto its sprite
	 * and moves the player shadow. tick calls it, and callers pass 0 or 0.01 to re-place a
	 * replaced bat sprite.
	 */
	public void SetSpriteAsPerBodyPosition(float delta)
	{
		final float subdt = delta/4f;
		// Counted once, before stepping; balls added during the step are not checked until the
		// next call.
		final int len = otherBalls.size();
		
		// step the world in four sub-steps, checking bat contact after each
		for(int j = 0; j<4 ;j++)
		{	
		// With tick's 0.02 s, each sub-step is 0.005 s, using 4 velocity iterations and 1 position
		// iteration.
		world.step(subdt, 4, 1);
		
		for(int i  = 0 ; i < len ; i++)
		{
			MyBall ball = otherBalls.get(i);
			// Each sub-step rechecks balls not yet handled (2) or marked for removal (7), so a bat
			// contact is acted on within one sub-step.
			if(ball.status!=2 && ball.status!=7)
			{		 
			check_ball_bat_collision(ball);
			}
		}
				
		
		
		}
		// Clears forces only after all four sub-steps, so a force applied since the last call acts
		// for the whole 4 * subdt.
		world.clearForces();
        Iterator<Body> b = bodyIterator();

		
		int i = 0;
			// Visits each body once; only bodies whose user data is a sprite get moved.
			while (i < world.getBodyCount() && b.hasNext())
			{
				Body temp_body = b.next();
                  if(temp_body != null && temp_body.getUserData()!=null )
                  {
                	  CCSprite myActor =(CCSprite)temp_body.getUserData();
                      // Converts metres to panning-layer pixels: a body at (2.5, 1.25) puts its
                      // sprite at (80, 40).
                      myActor.setPosition(CGPoint.make(temp_body.getPosition().x * 32.0f, temp_body.getPosition().y * 32.0f));
                      // Box2D angles run counter-clockwise in radians and cocos2d rotation
                      // clockwise in degrees, hence the sign flip.
                      myActor.setRotation(-1 
                    		  * ccMacros.CC_RADIANS_TO_DEGREES( temp_body.getAngle() )
                    		  );
                  }
                 i++;
            }
            
            move_player_shadow();
	}
	
	
	public void tick(float delta)
	{
		
		// Nothing moves and no game logic runs while an overlay or popup is up.
		if(!bShowHelp && !bGamePaused)
		{	
		SetSpriteAsPerBodyPosition(delta);
		calculationsEveryFrame( delta);
		}
	}
	
	
	
	/**
	 * Per-frame rules: removes stopped SuperOver balls, tests Challenge success or failure, bowls
	 * when the timer runs out, and, for each live ball, shows it, enables its collisions, tests
	 * the stumps, scores boundaries and checks pickup contact. The delta argument is not read.
	 */
	public void calculationsEveryFrame(float delta)
	{
		ArrayList<MyBall> deletList = new ArrayList<MyBall>();
		int len = otherBalls.size();
		for(int i = 0 ; i < len; i++)
		{
			 MyBall _ball = otherBalls.get(i);
			if(_ball.body!=null)
			{	
		     move_ball_shadow( _ball);
		    
		    if(GameManager.gameMode == GameManager.GameMode.SuperOver)
		    {
		     //remove balls die after colliding with ground	
		    if(_ball.bCollidedWithGround)
		    {	
		     // A SuperOver ball that has hit the ground is removed once its squared speed is 0.25
		     // or less (0.5 units/s); destroyBall then judges its runs.
		     if(_ball.body.getLinearVelocity().len2() <=0.25f)
		    	 deletList.add(_ball);
		    }
		    }
		    
			}	
		}	
		
		// Deletions happen after the scan, so the index loop above sees a stable list.
		for(int i=0 ; i <deletList.size() ;i++)
		{
			MyBall _ball = deletList.get(i);
			destroyBall(_ball); 
			otherBalls.remove(_ball);
		}
		deletList.clear();
		len = otherBalls.size();
		
		if(GameManager.gameMode == GameManager.GameMode.Challange)
		{
			// Computed once per pass and used by both the limited-ball and unlimited-ball branches
			// below.
			boolean IsLevelClear = CheckLevelClear(); //if all targets are over
            
            if( ballTarget > 0 ) //if level not infinite
            {
		      //if all targets are over , level is cleared
		     if ( currentInnings.total_balls <= ballTarget && IsLevelClear)
		     {
		    	// Success can come on any ball up to the last. The innings is reset at once and
		    	// the method returns, so the success popup shows while play is already cleared.
		    	showPopup(POPUP_SUCCESS); //show the over screen
		    	GameManager.playSoundEffect(R.raw.six);
		    	
		    	resetCurrentInningsData(); //reset the innings data
		    	removeRunIndicator();
		    	removeCoinsAndBag();
		    	return;
		     }
		     else  // otherwise over enter upon last ball without clearing level
		     if( currentInnings.total_balls == ballTarget && otherBalls.size()>=0 )
		     {
		    			// On the last ball without success, failure waits until no ball in play is
		    			// moving faster than 2 units/s, so the final shot can still finish.
		    			boolean isBallActive = false;
		    			for( MyBall ball : otherBalls)
		    			{
		    				if(ball.body.getLinearVelocity().len() > 2.0f)
		    				{
		    					isBallActive = true;
		    					break;
		    				}	
		    			}	
		    			
		    			if(!isBallActive)
		    			{ 
		    				showPopup(POPUP_FAILURE);//show the failed screen
		    				GameManager.playSoundEffect(R.raw.out);
		    				resetCurrentInningsData(); //reset the innings data
		    				removeRunIndicator();
		    				removeCoinsAndBag();
		    			}	
		     }		
            }
            else // for forever screen and no targets
            {
            	// Levels without a ball limit end only on success.
            	if(IsLevelClear)
            	{
            		showPopup(POPUP_SUCCESS);
            		GameManager.playSoundEffect(R.raw.six);
            		
            		resetCurrentInningsData();
            		removeRunIndicator();
            		removeCoinsAndBag();
            		return;
            	}	
            	
            }
		}	
		
		// Throwing and ball handling happen only while no popup is open.
		if(popup_screen_id == POPUP_NONE)
		{	
			if(!waitBallThrow)
			{
				timer++;
			  // With tick every 0.02 s, 150 counts is about 3 s before the first ball of an
			  // innings and 120 about 2.4 s between later balls.
			  int timeDelay = 150;
			  
			  if(!isFirstBallofInning)
			  	timeDelay = 120;
			  
			   if(timer >= timeDelay)
			   {
				   if(isFirstBallofInning)
				   {
					  isFirstBallofInning = false; 
				   }
					   
				   
				   // Scored modes bowl only while deliveries remain, or without limit when
				   // ballTarget is 0.
				   if ( GameManager.gameMode == GameManager.GameMode.Challange  || GameManager.gameMode == GameManager.GameMode.SuperOver || GameManager.gameMode == GameManager.GameMode.Contest )
				   {
					   if(ballTarget == 0)
					   {
						   throwBall();
					   }
					   else if(ballTarget > 0 )
					   {
						   if( currentInnings.total_balls < ballTarget)
						   {
						   	throwBall();
						   }
					   }
					   
					   // An unlimited level is treated as a 9999-ball limit for the pickup check.
					   int bt = ballTarget;
					   if(ballTarget == 0)
						   bt = 9999;
					   // A collected pickup lasts for six deliveries, counted in powereBallPlayed.
					   // The throw after the sixth restores the stumps or bat and offers a new
					   // pickup through ShowPower.
					   if( powerCurrent == powerLevel && powerLevel!=Powerup.No_Power && powereBallPlayed <= 6 && currentInnings.total_balls <= bt )
					   {
							        if (powereBallPlayed == 6) 
								   { 
									   powereBallPlayed = 0;
										//stop power effects
										if(powerCurrent == Powerup.No_Stumps)
										{
										   // Undoes the No_Stumps effect, so bowled checks work
										   // again.
										   stumpLeft.setVisible(true);
										   stumpMiddle.setVisible(true);
										   stumpRight.setVisible(true);
										}
										else if(powerCurrent==Powerup.Power_Bat)
										{
											// Swaps the Power_Bat sprite back to the plain bat.
											// The old sprite is removed only after the body points
											// to the new one.
											CCSprite userData = (CCSprite)batBody.getUserData();
											CCSprite old_sprite = (CCSprite)batBody.getUserData();
											CCSprite body_sprite  = CCSprite.sprite("bat.png", true);		
											panningLayer.addChild(body_sprite,9);
											batBody.setUserData(body_sprite);
											if(old_sprite!=null)
											{ 
												panningLayer.removeChild(old_sprite, true);
											}
											// Runs the sprite sync with no time step so the new
											// bat sprite is placed at the bat body before it is
											// drawn.
											SetSpriteAsPerBodyPosition(0);
										}
										
									// ShowPower first calls RemovePowerEffect, which undoes flap
									// changes and resets powerLevel and powerCurrent, then offers
									// the next pickup (in SuperOver only if none is pending).
									ShowPower();
									
								   }
								   else if( powereBallPlayed <= 6 )
								   {
									 //get set power
									currentBall.IsPowerBall = true;
									 // currentBall is the ball just released: outside NetPractice,
									 // throwBall releases it within the same call.
									 currentBall.ballPower = powerCurrent;
									 powereBallPlayed++;   
								   
								   }
							   }
					   
				   }
				   else
				   {
					   // NetPractice bowls on the timer with no ball limit or pickups.
					   throwBall();
				   }
                 
					   // The timer restarts, and the method returns before the per-ball checks for
					   // this pass.
					   timer = 0;
                   
					    return;							   
			   }
			}	
			
		 for(int i = 0 ; i < len; i++)
		   {
			 MyBall ball = otherBalls.get(i);
			  if(ball==null)
				  continue;
					  			
					  // A new ball spawns hidden at x = 685.7 and appears once it passes x = 671.4
					  // (470 / 0.7).
					  if(ball.img.getVisible()==false && ball.img.getPosition().x<GetPVal(470))
					  {
						  ball.img.setVisible(true);
					  }
					  // Because && binds tighter than ||, a ball is marked for removal when it is
					  // visible and left of 0, or right of 685.7 whether visible or not.
					  if((ball.img.getVisible()==true && ball.img.getPosition().x<0 || ball.img.getPosition().x> GetPVal(480)))
					  {
						  ball.status = 7;
					  }
					  
					  // Balls are created with collision mask 0 and pass through everything. Once
					  // past x = 628.6 (440 / 0.7), the mask becomes 30 (0x1E), covering the bat,
					  // ball, ground and 0x10 bits and overlapping the flaps' 0x12 category.
					  if( !ball.isColideWithRun && ball.img.getPosition().x <GetPVal(440))
					  {  
						  Fixture fx = ball.body.getFixtureList().get(0);
						  Filter filter = (Filter)fx.getFilterData();
						  filter.maskBits = 30;
						  fx.setFilterData(filter); 
						  ball.isColideWithRun = true;
					  }	  
					  
		// A stump hit ends this pass at once, because check_bowled_wicket may have removed the
		// ball or reset the innings.
		if(check_bowled_wicket(ball))
		{
			return;	  	  			
		}		  	
			
		if( ball.bCollidedWithBat )
		{
			 // Scores the ball if it has left an edge. calculate_run marks a scoring ball 7, and
			 // removeOtherBalls at the end of this pass destroys it, so each shot is counted once.
			 check_left_right_boundries( ball);
			 if( ball.runs_for_current_shot == -1 )
			 {  	  
				return;
			 } 
			
			// The pickup is tested only while it is still on offer (powerCurrent differs from
			// powerLevel) and only for batted balls.
			if(powerCurrent != powerLevel && CheckBallColideWithPower(ball) )
			{
				StartPowerEffect();
			}
		}  	
			
	   }
		
		removeOtherBalls();

		}
		
	}
	
	public void addCoins(CGPoint p){}
	public void check_coin_collision() {}
	public void removeCoinsAndBag(){}
	
	/**
	 * True when the ball sprite's bounding box overlaps the pickup sprite's. Both are children of
	 * the panning layer, so the boxes share coordinates.
	 */
	private boolean CheckBallColideWithPower(MyBall ball)
	{
		boolean ret = false;
		if( ball!=null && ball.body!=null)
		{
			CCSprite spBall = (CCSprite)ball.body.getUserData();
			
			if(spBall!=null)
			{	
				if(CGRect.intersects(spBall.getBoundingBox(), spPower.getBoundingBox()))
					ret = true; 
			}	
		}
		
		return ret;
		
		
	}
	
	
	/**
	 * Applies the pickup on offer. Flap-based pickups swap sprites or collision masks on the flap
	 * bodies, then the pickup sprite is hidden and a banner shown; RemovePowerEffect undoes the
	 * flap changes.
	 */
	public void StartPowerEffect()
	{
		// After this assignment the two fields are equal, which stops CheckBallColideWithPower
		// from triggering again for the same pickup.
		powerCurrent = powerLevel;
		if(powerCurrent == Powerup.iBall )
		{	
			// iBall adds one delivery to a limited level; in SuperOver, the extra marker lets
			// destroyBall forgive one run that matches no target.
			if(ballTarget>0)
				ballTarget++;
			if(GameManager.gameMode == GameManager.GameMode.SuperOver)
				extraBallIndicator.setVisible(true);
								
		}
		else
			if(powerCurrent == Powerup.Shuffler )
				{
					int[] solutionArray = {0,1,2,3,4,5};
					String[] flaps={"1R","2R","4R","6R","4L","6L"};
					// Shuffles slot indexes 0..5. Flap k then shows the art for slot
					// transrunBlocks[k], and check_left_right_boundries scores with the same
					// table, so what is shown matches what is paid.
					GameManager.shuffleArray(solutionArray);
					transrunBlocks = solutionArray;
					 Iterator<Body> b = bodyIterator();
				        int i = 0;
				        	while (i < world.getBodyCount() && b.hasNext())
				        	{
				        		Body temp_body = b.next();
			        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
				        	  	if(spr!=null)
			        	  		{
			        	  		Object userdata = spr.getUserData();
			        	  		// Only the six scoring flaps are redrawn; hinges ("H") and other
			        	  		// bodies are left alone.
			        	  		if(userdata!=null && (userdata.toString().equals("1R") || userdata.toString().equals("2R") || userdata.toString().equals("4R") || userdata.toString().equals("6R") || userdata.toString().equals("4L") || userdata.toString().equals("6L") ))
			        	  		{
			        	  			int k=0;
			        	  			for(k=0;k<flaps.length;k++)
			        	  			{
			        	  				if(flaps[k].equalsIgnoreCase(userdata.toString()))
			        	  					break;
			        	  			}
			        	  			
			        	  		// Art is chosen by value with the flap's own side. Example: if
			        	  		// transrunBlocks[0] is 5, the 1R flap shows "6right" + flappostFix
			        	  		// while keeping its "1R" id.
			        	  		int[] _1_2_4_6 ={1,2,4,6,4,6};
			        	  		String side ="";
			        	  		if(userdata.toString().toLowerCase().contains("l"))
			        	  		{	
			        	  			side = "left";
			        	  		}
			        	  		else
			        	  		{
			        	  			side = "right";
			        	  		}
			        	  		
			        	  		String fName = _1_2_4_6[ transrunBlocks[k] ]+side+flappostFix;
			        	  		
			        		  	CGPoint pos = spr.getPosition();
			        	  		// The old sprite is removed and a new one placed at its position;
			        	  		// the body's user data is then pointed at the new sprite so
			        	  		// syncing moves it.
			        	  		spr.removeFromParentAndCleanup(true);
			        	  		spr = CCSprite.sprite(fName, true);
			        	  		spr.setPosition(pos);
			        	  		spr.setColor(flapInitClr);
			        	  		panningLayer.addChild(spr,50);
			        	  		// 1.4285715 = 1 / 0.7, which cancels the panning layer's scale so
			        	  		// flaps keep their native size on screen.
			        	  		spr.setScale(1.4285715f);
			        	  		spr.setUserData(userdata.toString());
			        	  		temp_body.setUserData(spr);
			        	  		}
			        	  		}
			        	  		i++;
				        	}
					
				}
				
				if(powerCurrent == Powerup.One_Up)
				{
					// Adds a life that check_bowled_wicket spends before ending the innings.
					currentInnings.life++;
					lifeLabel.setString(""+currentInnings.life);
				}
				else
				if(powerCurrent == Powerup.No_Stumps )
				{
						// Hidden stumps turn off every bowled check, because check_bowled_wicket
						// returns early when stumpMiddle is invisible.
						stumpLeft.setVisible(false);
						stumpMiddle.setVisible(false);
						stumpRight.setVisible(false);	
				}
				else
				if(powerCurrent == Powerup.FLAP_CHANGE )
				{	

					// FLAP_CHANGE redraws 1R as a four and 2R as a six; check_left_right_boundries
					// turns 1 run into 4 and 2 into 6 to match.
					Iterator<Body> b = bodyIterator();
			        int i = 0;
			        	while (i < world.getBodyCount() && b.hasNext())
			        	{
	        	  		Body temp_body = b.next();
	        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
	        	  		if(spr!=null)
	        	  		{
	        	  		Object userdata = spr.getUserData();
	        	  		if(userdata!=null)
	        	  		{
	        	  			if(userdata.toString().equals("1R"))
		        	  		{
				        		  	CGPoint pos = spr.getPosition();
				        	  		spr.removeFromParentAndCleanup(true);
				        	  		spr = CCSprite.sprite("4right"+flappostFix, true);
				        	  		spr.setPosition(pos);
				        	  		spr.setColor(flapInitClr);
				        	  		panningLayer.addChild(spr,50);
				        	  		spr.setScale(1.4285715f);
				        	  		spr.setUserData(userdata.toString());
				        	  		temp_body.setUserData(spr);
				        	  		
		        	  		}
			        	  		  if(userdata.toString().equals("2R"))
			        	  		{
				        		  	CGPoint pos = spr.getPosition();
				        	  		spr.removeFromParentAndCleanup(true);
				        	  		spr = CCSprite.sprite("6right"+flappostFix, true);
				        	  		spr.setPosition(pos);
				        	  		spr.setColor(flapInitClr);
				        	  		panningLayer.addChild(spr,50);
				        	  		spr.setScale(1.4285715f);
				        	  		spr.setUserData(userdata.toString());
				        	  		temp_body.setUserData(spr);
			        	  		}
	        	  		}

	        	  		}
	        	  		i++;
			        	}
				}
				else
					if(powerCurrent == Powerup.Four_Rain ){	
						
						 // Four_Rain shows a four on every flap but 4R and 4L;
						 // check_left_right_boundries then pays 4 for any scoring shot.
						 Iterator<Body> b = bodyIterator();
				        int i = 0;
				        	while (i < world.getBodyCount() && b.hasNext())
				        	{
		        	  		Body temp_body = b.next();
		        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
		        	  		if(spr!=null)
		        	  		{
		        	  		Object userdata = spr.getUserData();
		        	  		if(userdata!=null)
		        	  		{
		        	  			if(userdata.toString().equals("1R") || userdata.toString().equals("2R") || userdata.toString().equals("6R")  )
			        	  		{
					        		  	CGPoint pos = spr.getPosition();
					        	  		spr.removeFromParentAndCleanup(true);
					        	  		spr = CCSprite.sprite("4right"+flappostFix, true);
					        	  		spr.setPosition(pos);
					        	  		spr.setColor(flapInitClr);
					        	  		panningLayer.addChild(spr,50);
					        	  		spr.setScale(1.4285715f);
					        	  		spr.setUserData(userdata.toString());
					        	  		temp_body.setUserData(spr);
			        	  		}
				        	  		if(userdata.toString().equals("6L"))
				        	  		{
					        		  	CGPoint pos = spr.getPosition();
					        	  		spr.removeFromParentAndCleanup(true);
					        	  		spr = CCSprite.sprite("4left"+flappostFix, true);
					        	  		spr.setPosition(pos);
					        	  		spr.setColor(flapInitClr);
					        	  		panningLayer.addChild(spr,50);
					        	  		spr.setScale(1.4285715f);
					        	  		spr.setUserData(userdata.toString());
					        	  		temp_body.setUserData(spr);
				        	  		}
		        	  		}

		        	  		}
		        	  		i++;
				        	}
			
					}
					else
						if(powerCurrent == Powerup.Six_Rain )
						{	
							 // Six_Rain shows a six on every flap but 6R and 6L, and any scoring
							 // shot pays 6.
							 Iterator<Body> b = bodyIterator();
					        int i = 0;
					        	while (i < world.getBodyCount() && b.hasNext())
					        	{
			        	  		Body temp_body = b.next();
			        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
			        	  		if(spr!=null)
			        	  		{
			        	  		Object userdata = spr.getUserData();
			        	  		if(userdata!=null)
			        	  		{
			        	  			if(userdata.toString().equals("1R") || userdata.toString().equals("2R") || userdata.toString().equals("4R")  )
				        	  		{
						        		  	CGPoint pos = spr.getPosition();
						        	  		spr.removeFromParentAndCleanup(true);
						        	  		spr = CCSprite.sprite("6right"+flappostFix, true);
						        	  		spr.setPosition(pos);
						        	  		spr.setColor(flapInitClr);
						        	  		panningLayer.addChild(spr,50);
						        	  		spr.setScale(1.4285715f);
						        	  		spr.setUserData(userdata.toString());
						        	  		temp_body.setUserData(spr);
				        	  		}
					        	  		if(userdata.toString().equals("4L"))
					        	  		{
						        		  	CGPoint pos = spr.getPosition();
						        	  		spr.removeFromParentAndCleanup(true);
						        	  		spr = CCSprite.sprite("6left"+flappostFix, true);
						        	  		spr.setPosition(pos);
						        	  		spr.setColor(flapInitClr);
						        	  		panningLayer.addChild(spr,50);
						        	  		spr.setScale(1.4285715f);
						        	  		spr.setUserData(userdata.toString());
						        	  		temp_body.setUserData(spr);
					        	  		}
			        	  		}

			        	  		}
			        	  		i++;
					        	}
				
						}
						else
							if(powerCurrent == Powerup.Randomiser )
							{	
								String[] flaps={"1R","2R","4R","6R","4L","6L"};
								// Picks one flap id at random and remembers it in randomizerFlap
								// so RemovePowerEffect can restore that flap.
								randomizerFlap = flaps[GameManager.getNewRandomNumber(6)];
								
								 Iterator<Body> b = bodyIterator();
						        int i = 0;
						        	while (i < world.getBodyCount() && b.hasNext())
						        	{
				        	  		Body temp_body = b.next();
				        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
				        	  		if(spr!=null)
				        	  		{
				        	  		Object userdata = spr.getUserData();
				        	  		if(userdata!=null && userdata.toString().equals(randomizerFlap))
				        	  		{
				        	  			
				        	  			// The chosen flap is faded and its first fixture's mask
				        	  			// set to 0, so balls pass through it.
				        	  			spr.setOpacity(50);
				        	  			Fixture fx = temp_body.getFixtureList().get(0);
				        	  			Filter filter = (Filter)fx.getFilterData();
				        	  			filter.maskBits = 0;
				        	  			fx.setFilterData(filter);
				        	  		}
				        	  		}
				        	  		i++;
						        	}
					
							}
							else
								if(powerCurrent == Powerup.FLAP_HIDE )
								{	
										Iterator<Body> b = bodyIterator();
								        int i = 0;
								        	while (i < world.getBodyCount() && b.hasNext())
								        	{
						        	  		Body temp_body = b.next();
						        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
						        	  		if(spr!=null)
						        	  		{
						        	  		Object userdata = spr.getUserData();
						        	  		// FLAP_HIDE fades every flap and hinge and stops them
						        	  		// colliding, leaving the edges open.
						        	  		if(userdata!=null && ( userdata.toString().equals("1R") || userdata.toString().equals("2R") || userdata.toString().equals("4R") || userdata.toString().equals("6R") || userdata.toString().equals("6L") || userdata.toString().equals("4L") || userdata.toString().equals("H") ))
						        	  		{
						        	  			
						        	  			spr.setOpacity(80);
						        	  			Fixture fx = temp_body.getFixtureList().get(0);
						        	  			Filter filter = (Filter)fx.getFilterData();
						        	  			filter.maskBits = 0;
						        	  			fx.setFilterData(filter);
						        	  		}
						        	  		}
						        	  		i++;
								        	}
							
								}	
				
				
		// Plays the pickup sound, removes the pickup sprite and shows the banner for 4 s.
		GameManager.playSoundEffect(R.raw.pickup);
		HidePower();
		ShowPowerText();
	}

	public void setCurrentStadiumBg()
	{
		int curr_staduim = GameManager.curr_staduim;
		
		float start_x = screenSize.width/2;
		
		// The background is centred horizontally with its bottom at y 0 and added under tag 1100
		// at z 0.
		background.setPosition(start_x,background.getContentSize().height/2);
		addChild(background,0,1100);
	
		
		if(GameManager.gameMode == GameManager.GameMode.NetPractice)
		{
		// The net is placed so its top edge is at y 320.
		upper_net.setPosition(start_x,320-upper_net.getContentSize().height/2);
		addChild(upper_net,0);
		}
	}
	
	
	
	/**
	 * Offers a new pickup. It first undoes any active effect, then draws a random entry from
	 * availablePower and places its sprite with a pulsing ring.
	 */
	private void ShowPower() //powerups
	{
		String name;
		
		// In SuperOver a new pickup is offered only when none is set; otherwise it is offered in
		// every mode except NetPractice.
		if((GameManager.gameMode == GameManager.GameMode.SuperOver)?powerLevel == Powerup.No_Power:GameManager.gameMode != GameManager.GameMode.NetPractice)
		{
			RemovePowerEffect();
			if (spPower != null)
				panningLayer.removeChild(spPower, true);

			Random rnd = new Random();
			int powernumber = 0;
			do {
				powernumber = rnd.nextInt(availablePower.length);
			} while (powernumber >= availablePower.length);

			// Random index into availablePower; a pool that contains No_Power can draw it.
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
			default :
				// No_Power shows no sprite and sets powerCurrent equal to powerLevel, so nothing
				// waits to be hit and CheckBallColideWithPower is not reached.
				powerCurrent = powerLevel;
				return;
			}
			spPower = CCSprite.sprite(name + ".png", true);
			spPower.setPosition(CGPoint.ccp(BAG_POSITION_X,BAG_POSITION_Y));
			panningLayer.addChild(spPower, 1);
			

			CCSprite powerIndicator = CCSprite.sprite("pickup_ring.png", true);
			powerIndicator.setPosition(spPower.getContentSize().width / 2,
					spPower.getContentSize().height / 2);
			spPower.addChild(powerIndicator);
			// The ring pulses between scale 1.0 and 1.25 every 0.8 s for as long as the pickup is
			// shown.
			powerIndicator
					.runAction(CCRepeatForever.action(CCSequence.actions(
							CCScaleTo.action(0.4f, 1.25f),
							CCScaleTo.action(0.4f, 1.0f))));
		}
	}

	private void HidePower() {
		panningLayer.removeChild(spPower, true);
	}

	/**
	 * Shows a one-line banner describing the pickup just collected, at the top of the screen over
	 * a black bar stretched 1.3 times wide.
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
		// The bar is centred at x 240 with its top edge at y 300.
		textBackBar.setPosition(240, 300 - (float)textBackBar.getContentSize().height/2);
		this.addChild(textBackBar, 15);

		pickupLabel.setPosition(textBackBar.getPosition());
		pickupLabel.setColor(ccColor3B.ccWHITE);
		this.addChild(pickupLabel, 15);

		// RemovePowerText clears the banner after 4 s.
		schedule("RemovePowerText", 4);
	}

    /**
     * Reverses the flap changes of the active pickup, keyed on powerCurrent, by rebuilding each
     * flap's sprite from its id or restoring its mask. It then sets both power fields to No_Power.
     * It does nothing if no pickup is set.
     */
    public void RemovePowerEffect() { //power effects
		if (powerLevel != Powerup.No_Power) {
			if (powerCurrent == Powerup.FLAP_CHANGE) {
				Iterator<Body> b = bodyIterator();
				CCSprite spr;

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
								spr.removeFromParentAndCleanup(true);
								// Art is restored from the id stored on the sprite: "1R" goes back
								// to "1right" + flappostFix.
								if (type.equals("1R"))
									spr = CCSprite.sprite("1right"
											+ flappostFix, true);
								if (type.equals("2R"))
									spr = CCSprite.sprite("2right"
											+ flappostFix, true);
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
			} else if (powerCurrent == Powerup.Shuffler) {
				// Every scoring flap gets its own art back, undoing whatever the shuffle drew.
				Iterator<Body> b = bodyIterator();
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
				Iterator<Body> b = bodyIterator();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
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
				Iterator<Body> b = bodyIterator();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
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
				Iterator<Body> b = bodyIterator();
				CCSprite spr;

				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							if (userdata.toString().equals(randomizerFlap)) {
								spr.setOpacity(255);
								Fixture fx = temp_body.getFixtureList().get(0);
								Filter filter = fx.getFilterData();
								// Restores the ball mask so the flap collides again and fully
								// opaque.
								filter.maskBits = CATEGORY_BALL;
								fx.setFilterData(filter);
							}
						}
					}
				}
			} else if (powerCurrent == Powerup.FLAP_HIDE) {
				Iterator<Body> b = bodyIterator();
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
								filter.maskBits = CATEGORY_BALL;
								fx.setFilterData(filter);
							}
						}
					}
				}
			}

			// Clearing both fields means calculationsEveryFrame no longer counts power balls until
			// ShowPower sets a new pickup.
			powerLevel = Powerup.No_Power;
			powerCurrent = powerLevel;
		}
	}
    
	/**
	 * Scheduled callback, also called directly with 0. It removes the banner and bar without
	 * cleanup and unschedules itself so it fires once.
	 */
	public void RemovePowerText(float dt) {
		if (pickupLabel != null) {
			removeChild(pickupLabel, false);
			removeChild(textBackBar, false);
		}
		unschedule("RemovePowerText");
	}

    /**
     * Acts once on a ball flagged as hit by the bat: boosts it under Power_Bat, plays the hit or
     * big-hit sound, reverses a backward bEdge ball and sets status 2.
     */
    public void check_ball_bat_collision(MyBall ball)				//checks the ball collision with bat and its motion 
	{
		if (ball.bCollidedWithBat) {
			// len() is the speed, so power is the speed in pixels per second. The velocity vector
			// itself is not changed here.
			float power = (ball.body.getLinearVelocity().len() * 32.0f);
			
			// Power_Bat in Challenge multiplies the ball's velocity by 1.4 on both axes.
			if(GameManager.gameMode == GameManager.GameMode.Challange && powerCurrent==Powerup.Power_Bat){
				Vector2 vec = ball.body.getLinearVelocity();
				vec.x *= 1.4f;
				vec.y *= 1.4f;
				ball.body.setLinearVelocity(vec);
				power *= 1.4f;
			}

            // The big-hit sound plays when the ball goes right at over 685.7 px/s and up at 240
            // px/s or more, or goes left while rising faster than 154 px/s.
            if ((ball.body.getLinearVelocity().x * 32.0f > GetPVal(480) && ball.body.getLinearVelocity().y * 32.0f >= 240) || ball.body.getLinearVelocity().x * 32.0f < 0 && ball.body.getLinearVelocity().y * 32.0f > 154) {
                GameManager.playSoundEffect(R.raw.hitand4);
            } else {
                GameManager.playSoundEffect(R.raw.hit);
            }

			// A bEdge ball moving left faster than 5 units/s has its x velocity negated, so it
			// travels toward +x with the same speed.
			if (ball.bEdge && ball.body.getLinearVelocity().x < -5)
				ball.body.setLinearVelocity(new Vector2(
						ball.body.getLinearVelocity().x * -1,
						ball.body.getLinearVelocity().y));
			// Status 2 makes SetSpriteAsPerBodyPosition skip this ball from now on, so the boost
			// and sound happen once.
			ball.status = 2;
		}
	}
    
    /**
     * Marks a ball as grounded only when a ground contact and a bat contact were both reported.
     * The global ground and bat flags are then cleared on every call.
     */
    public void check_ball_ground_collision(MyBall ball) //ball_status = 3;
	{
		if (GameManager.bBallCollidedWithGround  && (ball.bCollidedWithBat || GameManager.bBallCollidedWithBat)) {		//if collsion ocurred with ground then ball's status is updated
			ball.bCollidedWithGround = true;
			ball.catching_fielder = -1;
			ball.status = 3;
		}
		GameManager.bBallCollidedWithBat = false;
		GameManager.bBallCollidedWithGround = false;
	}

    public void move_player_shadow() {
        CCSprite sptorso = (CCSprite) player_bodies[0].getUserData();
        // The shadow follows the torso's x at y 48, eight pixels above ground level (1.25 * 32 =
        // 40).
        spPlayerShadow.setPosition(sptorso.getPosition().x, PLAYER_BASE_Y * 32.0f+8);
    }
    
    public void move_ball_shadow(MyBall myball) {
        CGPoint ballPosition = CGPoint.make(myball.body.getPosition().x * 32.0f, myball.body.getPosition().y * 32.0f);

        // Opacity fades with height: for a 320-pixel window H = 457.1, so a ball at y 228.6 gets
        // 127 and one on the ground about 233.
        float opecity = 255 * (GetPVal(screenSize.height) - ballPosition.y) / GetPVal(screenSize.height);
        myball.ball_shadow.setOpacity((int) (opecity));
        // The shadow stays at ground level, y 40, under the ball.
        myball.ball_shadow.setPosition(ballPosition.x, PLAYER_BASE_Y * 32.0f);

    }
    
    /**
     * Used by init to zero the innings counters, clear the banner and drop finished balls.
     * total_balls is left as it is.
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

    /**
     * Starts a fresh innings after a success, failure or out: zeroes every tally, removes all
     * balls, undoes pickups and, in Challenge and SuperOver, restores stumps and bat and reloads
     * the level. The zeroing must come after any popup code that reads the totals.
     */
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
		// Replacing the list after removeAllBalls drops the destroyed balls that method leaves in
		// it.
		otherBalls = new ArrayList<MyBall>();
				
		runTarget = 0;		//powerups
		sixTarget = 0;
		fourTarget = 0;
		ballTarget = 0;
		scoreTarget = 0;
		wicketTarget = 0;

		// Called before powerLevel is cleared, so the flap art and masks are restored while the
		// active pickup is still known.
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

			// Puts back the plain bat sprite in case Power_Bat replaced it, removing the old
			// sprite after the body points to the new one.
			CCSprite userData = (CCSprite) batBody.getUserData();
			
			CCSprite old_sprite = (CCSprite) batBody.getUserData();
			
			CCSprite body_sprite = CCSprite.sprite("bat.png", true);
			panningLayer.addChild(body_sprite, 9);

			batBody.setUserData(body_sprite);
			
			if(old_sprite != null)
				panningLayer.removeChild(old_sprite, true);
			

			// Steps 0.01 s and syncs, which places the new bat sprite at the bat body.
			SetSpriteAsPerBodyPosition(0.01f);

			removeCoinsAndBag();
			coin_rects = new CGRect[15];
			// Reloads the level's targets and pools, which were zeroed above; ShowPower below
			// depends on the reloaded availablePower.
			LevelSetup();
		}
		
		ShowPower();
		updateScorePanel();

		if (ballLabel != null) {
			ballLabel.setString(String.format("%d.%d",
					currentInnings.total_balls / 6, currentInnings.total_balls % 6));

			// Each label runs its own copy of tintAction.
			ballLabel.runAction(tintAction.copy());
		}
		
	}
	/**
	 * Returns true when the ball's sprite overlaps the middle stump. It then adds a wicket and
	 * either spends a life, removing the ball and straightening the stumps, or raises the bowled
	 * or failure popup and resets the innings.
	 */
	public boolean check_bowled_wicket(MyBall myball) {
		
		// The stump test is off under No_Stumps in Challenge, or whenever the middle stump is
		// hidden.
		if (GameManager.gameMode == GameManager.GameMode.Challange  && powerCurrent == Powerup.No_Stumps)
			return false;
			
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
			// The stumps scatter by random amounts over 0.1 s: the left one tilts by a negated
			// draw, the middle by 5 minus a draw, the right by 5 plus a draw.
			float a1 = GameManager.getNewRandomNumber(5) * -1;
			float r2 = GameManager.getNewRandomNumber(10);
			float a2 = 5f - r2;
			float a3 = GameManager.getNewRandomNumber(10) + 5f;

			stumpLeft.runAction(CCRotateBy.action(0.1f, a1));
			stumpMiddle.runAction(CCRotateBy.action(0.1f, a2));
			stumpRight.runAction(CCRotateBy.action(0.1f, a3));

			changeFaceExp(2);

			if (currentInnings.life > 0) {

				currentInnings.life -= 1;
				lifeLabel.setString("" + currentInnings.life);

				stumpLeft.runAction(CCRotateTo.action(0.25f, 0));
				stumpMiddle.runAction(CCRotateTo.action(0.25f, 0));
				stumpRight.runAction(CCRotateTo.action(0.25f, 0));
				// The ball is destroyed and removed from otherBalls here; calculationsEveryFrame
				// returns right after, so its index loop does not continue over the shortened
				// list.
				destroyBall(myball);
				otherBalls.remove(myball);
				return true;

			} else {

				// showPopup reads the innings totals for Contest's out screen, so it must run
				// before resetCurrentInningsData clears them.
				if (GameManager.gameMode == GameManager.GameMode.Contest)
					showPopup(POPUP_BOWLED);
				else
					showPopup(POPUP_FAILURE);

				GameManager.playSoundEffect(R.raw.out);

				resetCurrentInningsData();

				return true;
			}

			

		}

		return false;
	}


	/**
	 * Records a catch: adds a wicket, stops throwing, and plays the blast animation at (posX, 300)
	 * on the panning layer, with CallPopup running after 1 s of animation and 1 s of delay.
	 */
	public void Caught(MyBall myball, float posX) {
		 

		currentInnings.total_wicket += 1;

		myball.runs_for_current_shot = 0;

		waitBallThrow = true;

		spBlast.setPosition(posX, 300);
		spBlast.setVisible(true);

		GameManager.playSoundEffect(R.raw.wickethit);

		spBlast.runAction(CCSequence.actions(
				CCAnimate.action(1, blastAnimation, false),
				CCDelayTime.action(1f), 
				CCCallFuncN.action(this, "CallPopup")));
		 

	}

	/**
	 * Ends a catch: hides the blast, opens the caught popup while the totals still hold, then
	 * resets the innings.
	 */
	public void CallPopup(Object sender) {
		spBlast.setVisible(false);
		showPopup(POPUP_CAUGHT);

		GameManager.playSoundEffect(R.raw.pickup);

		resetCurrentInningsData();
		
	}

	

	/**
	 * Hides the six animation and lets the throw timer run again.
	 */
	public void CallSixEffectEnded(Object sender) {
		spSixEffect.setVisible(false);
		waitBallThrow = false;
		
	}

	/**
	 * Maps a batted ball's exit edge and height to a scoring slot, applies the shuffle and rain
	 * pickups, updates fours, sixes and streaks, and scores through calculate_run. It returns true
	 * when runs were scored; a ball still between the edges scores nothing.
	 */
	public boolean check_left_right_boundries(MyBall ball) {
		if (ball == null || ball.body == null)
			return false;
			
		if (ball.bCollidedWithBat == false)
			return false;

		float pos_x = ball.body.getPosition().x * 32.0f;
		float pos_y = ball.body.getPosition().y * 32.0f;

		int runInBlock = -1;
		// Right edge slots by height: up to 114.3 is slot 0 (1 run), up to 230 slot 1 (2), up to
		// 342.9 slot 2 (4), above that slot 3 (6). A ball leaving at y 200 scores 2.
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
			// Left edge: between 220 and 342.9 is slot 4 (4 runs), above 342.9 is slot 5 (6). A
			// lower ball is marked 7 and scores nothing.
			if (pos_y > GetPVal(154) && pos_y <= GetPVal(240))
				runInBlock =  4;
			else if (pos_y > GetPVal(240))
				runInBlock =  5;
			else // no run..diretly falls down
				ball.status = 7;
		}
		// Run value per slot, in the same order as the flap ids below.
		int[] actualrunBlocks = { 1, 2, 4, 6, 4, 6 };

		if (runInBlock > -1) {
			// NetPractice has no flap bodies, so the highlight is skipped there.
			if (GameManager.gameMode != GameManager.GameMode.NetPractice) {
				String[] flapIds = { "1R", "2R", "4R", "6R", "4L", "6L" };
				Iterator<Body> b = bodyIterator();
				for (int i = 0; i < world.getBodyCount() && b.hasNext(); i++) {
					Body temp_body = b.next();
					CCSprite spr = (CCSprite) temp_body.getUserData();
					if (spr != null) {
						Object userdata = spr.getUserData();
						if (userdata != null) {
							if (userdata.toString().equals(flapIds[runInBlock])) {
								// The struck flap goes white over 1 s and back to gray over 0.5 s.
								spr.runAction(CCSequence.actions(
										CCTintTo.action(1.0f, ccColor3B.ccWHITE),
										CCTintTo.action(0.5f, ccColor3B.ccGRAY)));
							}
						}
					}
				}
			}
			if (powerCurrent == Powerup.Shuffler) {
				// Under Shuffler the slot is routed through the shuffle: if transrunBlocks[1] is
				// 3, a ball leaving by the 2R flap scores 6.
				ball.runs_for_current_shot = actualrunBlocks[transrunBlocks[runInBlock]];
			} else {
				ball.runs_for_current_shot = actualrunBlocks[runInBlock];
			}
		}
		

		if (ball.runs_for_current_shot > 0) {
			// Pickups rewrite the scored value after the slot lookup. FLAP_CHANGE turns 1 into 4
			// and 2 into 6, and the rains force every scoring shot to 4 or 6.
			if (powerCurrent == Powerup.FLAP_CHANGE) {
				if (ball.runs_for_current_shot == 1)
					ball.runs_for_current_shot = 4;
				else if (ball.runs_for_current_shot == 2)
					ball.runs_for_current_shot = 6;
			} else if (powerCurrent == Powerup.Four_Rain) 
				ball.runs_for_current_shot = 4;
			else if (powerCurrent == Powerup.Six_Rain) 
				ball.runs_for_current_shot = 6;

			
			// Streaks are checked by level number alone: on level 28 a four extends the streak and
			// any other scoring shot resets it.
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
		
			// Fours and sixes are counted after the pickups, so a Four_Rain single counts as a
			// four.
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
	
	/**
	 * After a popup closes: Challenge shows the target box again, and touching it resumes play
	 * through removeLevelInfo; other modes just unpause.
	 */
	public void doreset() {
		changeFaceExp(0);
		if (GameManager.gameMode == GameManager.GameMode.Challange) {
			showLevelInfo();
		} else {
			bGamePaused = false;
		}
	}

	

	/**
	 * Creates a ball's sprite, shadow and inactive dynamic body at its delivery point. It collides
	 * with nothing until calculationsEveryFrame widens its mask, and it moves only when
	 * releaseBallforDelivery activates it.
	 */
	public void createBall(MyBall myball) {

		myball.delivery_pos = CGPoint.ccp(BALL_THROW_START_X / 32.0f,
				BALL_THROW_START_Y / 32.0f);
		myball.ball_shadow = CCSprite.sprite("ball_shadow.png", true);
		panningLayer.addChild(myball.ball_shadow, 20);

				
		// Red ball in NetPractice, Challenge and SuperOver, white in Contest.
		if (GameManager.gameMode == GameManager.GameMode.NetPractice)
			myball.img = CCSprite.sprite("ball_red.png", true);
		else if (GameManager.gameMode == GameManager.GameMode.Challange || GameManager.gameMode == GameManager.GameMode.SuperOver)
			myball.img = CCSprite.sprite("ball_red.png", true);
		else
			myball.img = CCSprite.sprite("ball_white.png", true);

		// Lets code holding the sprite reach its MyBall; the body and fixture point back to the
		// sprite and the ball.
		myball.img.setUserData(myball);
		myball.img.setVisible(false);
		panningLayer.addChild(myball.img, 20);
		

		// Create ball body
		BodyDef bulletBodyDef = new BodyDef();
		bulletBodyDef.type = BodyDef.BodyType.DynamicBody;

		// Fills delivery_pos and delivery_force before the body is positioned from them.
		setBallDeliveryData(myball);
		bulletBodyDef.position.set(myball.delivery_pos.x, myball.delivery_pos.y);
		myball.body = world.createBody(bulletBodyDef);
		myball.body.setUserData(myball.img);
		// Inactive bodies are left out of simulation and contacts until released.
		myball.body.setActive(false);
		// Create circle shape, radius converted from screen size to physics size
		CircleShape circle = new CircleShape();
		// Radius is half the sprite width in world units: a 16-pixel ball gives 0.25.
		circle.setRadius(myball.img.getContentSize().width / 2 / 32.0f);

		// Create shape definition and add to body
		FixtureDef ballShapeDef = new FixtureDef();
		ballShapeDef.shape = circle;
		ballShapeDef.density = BALL_DENSITY;
		ballShapeDef.restitution = 0.5f;
		ballShapeDef.friction = 0.5f;
		ballShapeDef.filter.categoryBits = CATEGORY_BALL;
		// Mask 0 lets the ball pass through the batsman, flaps and ground on its way in from the
		// right edge.
		ballShapeDef.filter.maskBits = 0;


		myball.body.createFixture(ballShapeDef).setUserData(myball);
		// Box2D copied the circle into the fixture, so the native shape can be freed here.
		circle.dispose();
		myball.status = 0; // reset ball status..not touched yet
		
	}

	/**
	 * Chooses where a delivery starts and the force that launches it. A random type picks the
	 * force ranges, a random override can replace both point and force, and the frame rate sets
	 * the final scale.
	 */
	public void setBallDeliveryData(MyBall myball) {

		float _x = BALL_THROW_START_X;

		float f = BALL_THROW_START_Y + GameManager.getNewRandomNumber((int) BALL_THROW_START_Y_VAR);

		// Start height is 142.9 design pixels plus a random draw below 35, on the right edge.
		float _y = GetPVal(100)
				+ GameManager.getNewRandomNumber((int) GetPVal(25));

		myball.delivery_pos = CGPoint.make(_x / 32.0f, _y
				/ 32.0f);

		float force_x;
		float force_y;

		// Slow_Balls uses its own weaker x range in place of the five delivery types.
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
		// x is scaled by 1.25 and y by 0.25. With type 0 and zero draws, (-280, -100) becomes
		// (-350, -25).
		force_x = force_x * 1.25f;
		force_y = force_y * .25f;

		// When this draw is 0, the delivery is replaced by a fixed one from height 120 or 130
		// design pixels. The fixed forces are set after the 1.25 and 0.25 scaling, so only the
		// frame-rate factor applies to them.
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

		// Above 55 fps both axes get 1.2: (-350, -25) becomes (-13.125, -0.9375). Otherwise x is
		// unchanged and y gets 1.1, giving (-10.9375, -0.859375).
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

	/**
	 * Bowls a new ball: creates it, straightens the stumps, then either aims the NetPractice
	 * machine first or releases it at once.
	 */
	public void throwBall() {
		MyBall myball = new MyBall();

		touchCount = 0;

		myball.bJustCollidedCoinBag = false;
		myball.willCollideWithCoinBag = false;
		myball.bCollidedWithBat = false;
		myball.bCollidedWithGround = false;
		myball.bCollidedWithHinge = false;
		
		// Any run indicator left from the previous shot is removed before the new ball.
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
			// tempBall carries the ball to releaseBallforDelivery, which the machine calls after
			// its aiming animation.
			tempBall = myball;
			setBallMachineToThrowBall();
		}
		else 
		{
			tempBall = myball;
			releaseBallforDelivery();
		}
	}

	/**
	 * Aims the NetPractice machine at the delivery point and direction, then releases the ball
	 * after 0.5 s of movement and a 0.5 s pause.
	 */
	public void setBallMachineToThrowBall() {

		// Converts delivery_pos to screen pixels: world * 32 * 0.7, so a delivery at 142.86 design
		// pixels maps to y 100.
		CGPoint ballPos = CGPoint.make(tempBall.delivery_pos.x * .7f
				* 32.0f, tempBall.delivery_pos.y * .7f
				* 32.0f);
		// The pipe moves by the delivery's offset from y 135: a ball at y 100 puts the pipe at 88
		// - 35 = 53 in the base's coordinates.
		float ydiff = ballPos.y - 135;

		CGPoint v = CGPoint.make(tempBall.delivery_force.x, tempBall.delivery_force.y);
		float a = CGPoint.ccpToAngle(v);

		CGPoint newPipePos = CGPoint.make(76, 88 + ydiff);

		CCSprite bm_pipe = (CCSprite) bm_base.getChildByTag(1);
		CCSprite bm_exit = (CCSprite) bm_pipe.getChildByTag(1);
		// The exit turns to 180 minus the force angle. The force (-13.125, -0.9375) has an angle
		// of about -175.9 degrees, giving a rotation of about 355.9.
		bm_exit.runAction(CCRotateTo.action(0.5f, 180 - ccMacros.CC_RADIANS_TO_DEGREES(a)));

		bm_pipe.runAction(CCSequence.actions(
				CCMoveTo.action(0.5f, newPipePos), CCDelayTime.action(0.5f),
				CCCallFunc.action(this, "releaseBallforDelivery")));
	}
	
	/**
	 * Launches tempBall. It activates the body, applies the delivery force, adds the ball to
	 * otherBalls as currentBall and counts the delivery on the ball labels.
	 */
	public void releaseBallforDelivery() {
        
		tempBall.body.setActive(true);
		// The force is applied once but, with automatic clearing off, keeps acting until the next
		// clearForces after SetSpriteAsPerBodyPosition's four sub-steps.
		tempBall.body.applyForce(tempBall.delivery_force, tempBall.body.getWorldCenter(), true);
		currentBall = tempBall;
		otherBalls.add(tempBall);

		// A ball counts as bowled on release, which is what the ball-limit checks in
		// calculationsEveryFrame and CheckLevelClear see.
		currentInnings.total_balls+=1;
		if(ballLabel != null){
			ballLabel.setString(String.format("%d.%d", currentInnings.total_balls / 6, currentInnings.total_balls % 6));
			// Each label runs its own copy of tintAction.
			ballLabel.runAction(tintAction.copy());
		}


		if (GameManager.gameMode == GameManager.GameMode.Challange && ballTarget > 0 ) {
				ballsLabel.setString(String.format("%d/%d", currentInnings.total_balls, ballTarget));
	    }
		

		if (GameManager.gameMode == GameManager.GameMode.NetPractice) {
	
			CCSprite bm_pipe = (CCSprite) bm_base.getChildByTag(1);

			// A 2-by-1 pixel pipe jolt and return, 0.05 s each way.
			bm_pipe.runAction(CCSequence.actions(
					CCMoveBy.action(0.05f, CGPoint.make(2, 1)),
					CCMoveBy.action(0.05f, CGPoint.make(-2, -1))
					));
		}	
	}

	/**
	 * Removes a ball's shadow, sprite and body. In SuperOver it first judges a scoring ball
	 * against the open targets: it ticks a matching marker, lets the extra marker absorb a miss,
	 * or raises the failure or success popup.
	 */
	public void destroyBall(MyBall myball) {

		// if super over is going on, check if it is valid run
		if (GameManager.gameMode == GameManager.GameMode.SuperOver && myball.runs_for_current_shot > 0)  {
			// Status 2 means neither success nor failure was decided, which leads to the
			// celebration below.
			boolean isValidRun = false;
			int noOfValidRuns = 0;
			boolean gotValidRun = false;
			int status = 2;// no status
			for (int i = 0; i < superOverBallTargets.size(); i++) {
				int r = superOverBallTargets.get(i);
				CCSprite tick = (CCSprite) ballIndicators[i].getChildByTag(2);
				// Only the first unticked target equal to the runs is ticked. Example: targets
				// {1,1,2,1,1,1} and a 2 ticks the third marker, while a 4 matches nothing.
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
			
			// A run matching no target costs the extra ball if one is shown; otherwise the over
			// fails.
			if (isValidRun == false) {
				if (extraBallIndicator.getVisible()) {
					extraBallIndicator.setVisible(false);
				} else {
					showPopup(POPUP_FAILURE);
					changeFaceExp(2);
					status = 0;
				}
			} else  {
				// All six markers ticked completes the over.
				if (noOfValidRuns == 6) {
					showPopup(POPUP_SUCCESS);
					changeFaceExp(1);
					status = 1;
				}
			}
		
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
		// The shadow is removed first; the sprite and body go only if the body still exists, so
		// calling this twice is harmless for the body.
		panningLayer.removeChild(myball.ball_shadow, true);
		myball.ball_shadow = null;
		
		if (myball.body != null) {
			
			CCSprite s = (CCSprite) myball.body.getUserData();
			panningLayer.removeChild(s, true);
			world.destroyBody(myball.body);
			
			myball.body = null;
		}
		
		
	
	}
	/**
	 * True while a popup is open or after a failure until play resumes; tick does nothing while it
	 * is set.
	 */
	public boolean bGamePaused = false;
	
	/**
	 * Builds the batsman: a dynamic torso with face overlays, then two leg chains pinned to the
	 * ground and two arm chains meeting at the bat. The left hand must be built before the right
	 * because drawlefthand creates batBody.
	 */
	public void createPlayer() {
		PolygonShape  playershape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();

		CGPoint head_position = CGPoint.make(70,100);		
		// Torso at (48, 72) pixels, i.e. world (1.5, 2.25); the limbs start at the origin or at
		// fixed points and the joints pull them into place as the world steps.
		CGPoint torso_position = CGPoint.make(head_position.x-22, head_position.y-28);
		
		//initializing the state of the body including its position 
		BodyDef body_def_t = new BodyDef (); 
		body_def_t.type=BodyDef.BodyType.DynamicBody; 
		CCSprite sprite = CCSprite.sprite("body_normal_"+playerSkinIndex+".png",
				true);
		
		panningLayer.addChild(sprite,9);
				
		playershape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);
		fixtureDef.shape   =  playershape; 
		fixtureDef.density = TORSO_DENSITY;
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		// Group index -1 on every player part stops the limbs colliding with each other, the
		// ground edge and the bat.
		fixtureDef.filter.groupIndex = -1;		
		
		// 32 pixels per physics unit
		body_def_t.position.set(torso_position.x/32, torso_position.y/32);			
				
		player_bodies[0] = world.createBody(body_def_t);				
		player_bodies[0].createFixture(fixtureDef);			
		
		player_bodies[0].setUserData(sprite);		
		
		// Expression overlays are children of the torso sprite, tagged 1 for smile, 2 for angry
		// and 3 for miss, and changeFaceExp shows them by tag. The blink overlay is added with z
		// 2.
		CCSprite smile = CCSprite.sprite("body_smile_"+playerSkinIndex+".png",
				true);
		CCSprite angry = CCSprite.sprite("body_angry_"+playerSkinIndex+".png",
				true);
		CCSprite miss = CCSprite.sprite("body_miss_"+playerSkinIndex+".png",
				true);
		CCSprite blink = CCSprite.sprite("body_blink_"+playerSkinIndex+".png",
				true);
		
		smile.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		angry.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		miss.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		blink.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		
		sprite.addChild(smile, 1, 1);
		sprite.addChild(angry,1,2);
		sprite.addChild(miss,1,3);
		sprite.addChild(blink,2,3);
		
		smile.setVisible(false);
		angry.setVisible(false);
		miss.setVisible(false);
		
		// Blinks twice over 0.8 s, then waits 4 s, forever.
		CCSequence seq = CCSequence.actions(
				  CCBlink.action(0.8f, 2),
				  CCDelayTime.action(4));
		 
		CCRepeatForever blinking = CCRepeatForever.action(seq);
		blink.runAction(blinking);
				
		MassData  m=player_bodies[0].getMassData();      
		// Moves the torso's centre of mass to (0.3125, -0.3125) from its centre; setMassData keeps
		// the mass and inertia in m.
		m.center.set(5f/16f, -5f/16f);  
		player_bodies[0].setMassData(m);  			
		
		//first leg
		drawrightleg_fixed(CGPoint.make(0,0));
		
		drawleftleg_fixed(CGPoint.make(0,0));  				
		
		//draw left hand
		drawlefthand(CGPoint.make(0,0));
		drawrighthand(CGPoint.make(0,0));
	}
	
	/**
	 * Builds body 1 hinged to the torso and body 2 hinged to body 1, then pins body 2 to the
	 * ground. The anchors and angle limits come from rows 0 to 2 of the skin's pose.
	 */
	public void drawrightleg_fixed(CGPoint right_leg_position)
	{
		PolygonShape  part_shape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();     
		
		BodyDef bdf_right_leg = new BodyDef (); 
		bdf_right_leg.type=BodyDef.BodyType.DynamicBody; 
		
		CCSprite sprite = CCSprite.sprite("leg_l1_"+playerSkinIndex+".png",
				true);		
		
		panningLayer.addChild(sprite,8);				
			
		// The fixture is a box the size of the sprite: half-extents are half the sprite size over
		// 32.
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);
		fixtureDef.shape  =  part_shape; 
		fixtureDef.density = R_LEG_DENSITY;
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;		
		
		//first segment
		player_bodies[1] = world.createBody(bdf_right_leg);				
		player_bodies[1].createFixture(fixtureDef);			
		
		player_bodies[1].setUserData(sprite);		
		
		// A revolute joint definition is read when createJoint runs, so this one object is
		// refilled and reused for each joint.
		RevoluteJointDef jd= new RevoluteJointDef(); //initializing the static properties of the undefined joint 
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[0]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[1];
		jd.localAnchorA.set(playerJoints[playerSkinIndex][0].anchorA);//joint attached to the player_body 
		jd.localAnchorB.set(playerJoints[playerSkinIndex][0].anchorB);
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][0].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][0].upperAngle);
		// Row 0 for skin 0: the limb hangs from (9/32, -40/32) on the torso and may turn between
		// -40 and 10 degrees.
		world.createJoint(jd); //spawning the joint
		
		//second segment
		
		BodyDef bdf_right_pad = new BodyDef (); 
		bdf_right_pad.type=BodyDef.BodyType.DynamicBody; 			
		sprite = CCSprite.sprite("leg_l2_"+playerSkinIndex+".png",
				true);		
		
		panningLayer.addChild(sprite,7);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);		
				
		fixtureDef.shape   =  part_shape; 
		fixtureDef.density = R_PAD_DENSITY;
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;
		
		player_bodies[2] = world.createBody(bdf_right_pad);				
		player_bodies[2].createFixture(fixtureDef);			
		
		player_bodies[2].setUserData(sprite);		
		
		jd.bodyA=player_bodies[1]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[2];
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.localAnchorA.set(playerJoints[playerSkinIndex][1].anchorA); 
		jd.localAnchorB.set(playerJoints[playerSkinIndex][1].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][1].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][1].upperAngle);
		
		world.createJoint(jd); //spawning the joint	
		
		//third segment: anchor to the ground
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[2]; //associating the priorly defined body to the joint 
		jd.bodyB=groundBody;
		// The ground anchor is in the ground body's frame: for skin 0, ((90/0.7 - 22) / 32, 1.25)
		// = (3.33, 1.25), where the bottom of body 2 is pinned.
		jd.localAnchorA.set(playerJoints[playerSkinIndex][2].anchorA);
		jd.localAnchorB.set(playerJoints[playerSkinIndex][2].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][2].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][2].upperAngle);
		world.createJoint(jd); //spawning the joint
	}
	
	/**
	 * Same structure as drawrightleg_fixed, for bodies 3 and 4 and joint rows 3 to 5; the ground
	 * anchor for skin 0 is ((30/0.7 + 16) / 32, 1.25) = (1.84, 1.25).
	 */
	public void drawleftleg_fixed(CGPoint left_leg_position)
	{
		PolygonShape  part_shape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();     
		
		BodyDef bdf_left_leg = new BodyDef (); 
		bdf_left_leg.type=BodyDef.BodyType.DynamicBody; 			
		
		CCSprite sprite = CCSprite.sprite("leg_r1_"+playerSkinIndex+".png",
				true);		
		
		panningLayer.addChild(sprite,8);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);		
		fixtureDef.shape   =  part_shape; 
		fixtureDef.density = L_LEG_DENSITY;	
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;	
		
		//first segment
		player_bodies[3] = world.createBody(bdf_left_leg);				
		player_bodies[3].createFixture(fixtureDef);			
		
		player_bodies[3].setUserData(sprite);		
		
		RevoluteJointDef jd= new RevoluteJointDef(); //initializing the static properties of the undefined joint 
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[0]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[3];
		jd.localAnchorA.set(playerJoints[playerSkinIndex][3].anchorA);//joint attached to the player_body 
		jd.localAnchorB.set(playerJoints[playerSkinIndex][3].anchorB);
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][3].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][3].upperAngle);
		world.createJoint(jd); //spawning the joint	
		
		//second segment
		BodyDef bdf_left_pad = new BodyDef (); 
		bdf_left_pad.type=BodyDef.BodyType.DynamicBody; 
		
		sprite = CCSprite.sprite("leg_r2_"+playerSkinIndex+".png",
				true);	
		
		panningLayer.addChild(sprite,7);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);			
				
		fixtureDef.shape   =  part_shape; 
		fixtureDef.density = L_PAD_DENSITY;	
				
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;	
		
		player_bodies[4] = world.createBody(bdf_left_pad);				
		player_bodies[4].createFixture(fixtureDef);			
		
		player_bodies[4].setUserData(sprite);			
		
		jd.bodyA=player_bodies[3]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[4];
		
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.localAnchorA.set(playerJoints[playerSkinIndex][4].anchorA);
		jd.localAnchorB.set(playerJoints[playerSkinIndex][4].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][4].lowerAngle); 
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][4].upperAngle);
		world.createJoint(jd); //spawning the joint	
		
		//third segment: anchor to the ground
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[4]; //associating the priorly defined body to the joint 
		jd.bodyB=groundBody;
		jd.localAnchorA.set(playerJoints[playerSkinIndex][5].anchorA); 
		jd.localAnchorB.set(playerJoints[playerSkinIndex][5].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][5].lowerAngle); 
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][5].upperAngle); 
		world.createJoint(jd); //spawning the joint
	}
	
	/**
	 * Builds arm bodies 5 and 6 from the torso and then the bat, joined with rows 6 to 8. The bat
	 * is set as the touch target, so dragging moves it and the arm follows.
	 */
	public void drawlefthand(CGPoint left_hand_position1)
	{
		PolygonShape  part_shape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();     
		
		BodyDef bdf_left_hand = new BodyDef (); 
		bdf_left_hand.type=BodyDef.BodyType.DynamicBody; 		
			
		CCSprite sprite = CCSprite.sprite("hand_r1_"+playerSkinIndex+".png",
				true);	
		
		panningLayer.addChild(sprite,12);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);	
		fixtureDef.shape   =  part_shape; 	
		
		// Skin 0 has a lighter upper arm (1.0) than the other skins (1.4).
		if(playerSkinIndex==0)
			fixtureDef.density = 1.0f;
		else
			fixtureDef.density = 1.4f;	
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;					
		
		player_bodies[5] = world.createBody(bdf_left_hand);				
		player_bodies[5].createFixture(fixtureDef);			
		
		player_bodies[5].setUserData(sprite);		
		
		RevoluteJointDef jd= new RevoluteJointDef(); //initializing the static properties of the undefined joint 
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[0]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[5];
		jd.localAnchorA.set(playerJoints[playerSkinIndex][6].anchorA);//joint attached to the player_body 
		jd.localAnchorB.set(playerJoints[playerSkinIndex][6].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][6].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][6].upperAngle);
		world.createJoint(jd); //spawning the joint
		
		//second segment
		BodyDef bdf_left_elbo = new BodyDef (); 
		bdf_left_elbo.type=BodyDef.BodyType.DynamicBody; 	
		
		sprite = CCSprite.sprite("hand_r2_"+playerSkinIndex+".png",
				true);	
		
		panningLayer.addChild(sprite,13);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);			
				
		fixtureDef.shape   =  part_shape; 	
		
		if(playerSkinIndex==0)
			fixtureDef.density = 1.0f;
		else
			fixtureDef.density = 1.0f;	
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;	
		
		player_bodies[6] = world.createBody(bdf_left_elbo);				
		player_bodies[6].createFixture(fixtureDef);			
		
		player_bodies[6].setUserData(sprite);		
		
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[5]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[6];
		jd.localAnchorA.set(playerJoints[playerSkinIndex][7].anchorA);
		jd.localAnchorB.set(playerJoints[playerSkinIndex][7].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][7].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][7].upperAngle);
		world.createJoint(jd); //spawning the joint
		
		//third segment
		BodyDef bdf_bat = new BodyDef (); 
		bdf_bat.type=BodyDef.BodyType.DynamicBody; 	
		
		sprite = CCSprite.sprite("bat.png",
				true);		
		
		panningLayer.addChild(sprite,9);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);	
				
		fixtureDef.shape   =  part_shape; 	
		fixtureDef.density = BAT_DENSITY;	
		
		// The bat is its own category and masks only balls, so it hits the ball and nothing else.
		fixtureDef.filter.categoryBits = CATEGORY_BAT;
		fixtureDef.filter.maskBits = CATEGORY_BALL;
		fixtureDef.filter.groupIndex = -1;	        
		
		bdf_bat.position.set(200/32.f, 200/32.f);	
		
		// Create our body in the world using our body definition
		batBody = world.createBody(bdf_bat);
		// Fixture user data 1 identifies the bat among fixtures.
		batBody.createFixture(fixtureDef).setUserData(1);		
		
		sprite.setUserData(1);  			
		batBody.setUserData(sprite);		
		
		// Bullet mode makes Box2D sweep the bat continuously, so a fast swing does not pass
		// through the ball between steps.
		batBody.setBullet(true);
		
		MassData m=batBody.getMassData();  
		// Shifts the bat's centre of mass 13 pixels down its length.
		m.center.set(0, -13f/32);  		
		batBody.setMassData(m);  
		
		jd.bodyA=player_bodies[6]; //associating the priorly defined body to the joint 
		jd.bodyB=batBody;
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.localAnchorA.set(playerJoints[playerSkinIndex][8].anchorA);
		jd.localAnchorB.set(playerJoints[playerSkinIndex][8].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][8].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][8].upperAngle);
		world.createJoint(jd); //spawning the joint	
		
		// ccTouchesBegan attaches the mouse joint to this body.
		mouseTarget = batBody;
	}

	/**
	 * Builds arm bodies 7 and 8 from the torso and joins body 8 to the existing bat, using rows 9
	 * to 11. Both hands then hold the bat.
	 */
	public void drawrighthand(CGPoint right_hand_position1)
	{
		PolygonShape  part_shape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();  
		
		BodyDef bdf_right_hand = new BodyDef (); 
		bdf_right_hand.type=BodyDef.BodyType.DynamicBody; 
			
		CCSprite sprite = CCSprite.sprite("hand_l1_"+playerSkinIndex+".png",
				true);	
		
		panningLayer.addChild(sprite,4);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);	
		fixtureDef.shape   =  part_shape; 
		
		if(playerSkinIndex==0)
			fixtureDef.density = 1.0f;
		else
			fixtureDef.density = 1.4f;	
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;	
		
		bdf_right_hand.position.set(300/32.f, 200/32.f);	
		
		player_bodies[7] = world.createBody(bdf_right_hand);				
		player_bodies[7].createFixture(fixtureDef);			
		
		player_bodies[7].setUserData(sprite);		
		
		RevoluteJointDef jd= new RevoluteJointDef(); //initializing the static properties of the undefined joint 
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[0]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[7];
		jd.localAnchorA.set(playerJoints[playerSkinIndex][9].anchorA);//joint attached to the player_body 
		jd.localAnchorB.set(playerJoints[playerSkinIndex][9].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][9].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][9].upperAngle);
		world.createJoint(jd); //spawning the joint
		
		//second segment
		BodyDef bdf_right_elbo = new BodyDef (); 
		bdf_right_elbo.type=BodyDef.BodyType.DynamicBody; 	
		
		sprite = CCSprite.sprite("hand_l2_"+playerSkinIndex+".png",
				true);			
		panningLayer.addChild(sprite,10);				
		
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);	
		fixtureDef.shape   =  part_shape; 
		
		if(playerSkinIndex==0)
			fixtureDef.density = 1.0f;
		else
			fixtureDef.density = 1.0f;	
		
		fixtureDef.filter.categoryBits = CATEGORY_PLAYER;
		fixtureDef.filter.groupIndex = -1;	
		
		bdf_right_elbo.position.set(300/32.f, 200/32.f);	
		
		player_bodies[8] = world.createBody(bdf_right_elbo);				
		player_bodies[8].createFixture(fixtureDef);			
		
		player_bodies[8].setUserData(sprite);		
		
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[7]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[8];
		jd.localAnchorA.set(playerJoints[playerSkinIndex][10].anchorA);
		jd.localAnchorB.set(playerJoints[playerSkinIndex][10].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][10].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][10].upperAngle);
		
		world.createJoint(jd); //spawning the joint
		
		//third segment		
		jd.bodyA=player_bodies[8]; //associating the priorly defined body to the joint 
		// Joins the second arm to the bat that drawlefthand created; calling this first would give
		// a null bodyB.
		jd.bodyB=batBody;
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.localAnchorA.set(playerJoints[playerSkinIndex][11].anchorA);
		jd.localAnchorB.set(playerJoints[playerSkinIndex][11].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][11].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][11].upperAngle);
		world.createJoint(jd); //spawning the joint				
	}	
	
	/**
	 * Handles the first touch on the help image. NetPractice starts at once with a pause button
	 * and slides the machine in; other modes show the target box, which the next touch dismisses.
	 */
	public void removeIngameHelp()
	{
		ingame_help.removeFromParentAndCleanup(true);
		
		if(GameManager.gameMode == GameManager.GameMode.NetPractice)
		{				
			ingame_help = null;				
			bShowHelp = false;
			// tick takes over stepping and syncing from here, so the overlay-time schedule stops
			// and the world is not stepped twice a frame.
			unschedule("SetSpriteAsPerBodyPosition");
			pause = CCMenuItemSprite.item(CCSprite.sprite("pause"+special_image_postfix, true), CCSprite.sprite("pause_up"+special_image_postfix, true) , this, "goPauseButton");
	        CCMenu pauseMenu = CCMenu.menu(pause);	
	        pauseMenu.setPosition(CGPoint.ccp(60,screenSize.height - SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION));
	        addChild(pauseMenu, 15);           
	        startGame();				
	        if(GameManager.gameMode == GameManager.GameMode.NetPractice)
	        {
	        	// The machine slides 80 pixels right over 0.5 s.
	        	bm_base.runAction(CCMoveBy.action(0.5f, CGPoint.make(80, 0)));
	        }
		}
		else
		{
			showLevelInfo(); 
			showHelpId = 2;
		}		
	}
	
	/**
	 * Closes the target box and adds a pause button. On first start it begins the game; after a
	 * failure or out, play resumes by clearing bGamePaused, because tick is already scheduled.
	 */
	private void removeLevelInfo()
	{
		popupLayer.removeFromParentAndCleanup(true);
		
		popupLayer = null;
		if(popupTransBg != null)
		{
			popupTransBg.removeFromParentAndCleanup(true);
			popupTransBg = null;
		}
		bShowHelp = false;
		unschedule("SetSpriteAsPerBodyPosition");
		pause = CCMenuItemSprite.item(CCSprite.sprite("pause"+special_image_postfix, true), CCSprite.sprite("pause_up"+special_image_postfix, true) , this, "goPauseButton");
        CCMenu pauseMenu = CCMenu.menu(pause);	
        pauseMenu.setPosition(CGPoint.ccp(60,screenSize.height - SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION));
        addChild(pauseMenu, 15); 
        
		// bGamePaused is still true when doreset re-showed this box after a popup, so only the
		// flag needs clearing.
		if(bGamePaused)
		{			
			bGamePaused = false;
		}		
		else
		{			
			startGame();	        	
		}		
	}
		
	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{	
		// While an overlay is up, touches only dismiss it and never grab the bat.
		if(bShowHelp)
		{
			if(showHelpId == 1)
			{
				removeIngameHelp();
			}
			else 
			{
				removeLevelInfo();
			}
		}
		else if (mouseJoint == null) {

			// convertToGL turns the touch into cocos2d coordinates with y up, which are then
			// divided by 32 to give world units.
			CGPoint location_screen = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
			
			// 32 pixels per physics world unit
			Vector2 location_world = new Vector2(location_screen.x / 32.0f, location_screen.y / 32.0f);
			
			if(!bGamePaused)
			{
				// Setup Mouse Joint
				MouseJointDef md = new MouseJointDef();
				// The mouse joint links the static ground to the bat, pulling the bat toward the
				// touch with at most 180 units of force.
				md.bodyA = groundBody;
				md.bodyB = mouseTarget;
				md.target.set(location_world.x, location_world.y);
				md.collideConnected = true;
				md.maxForce = 180f;
				
				mouseJoint = (MouseJoint)world.createJoint(md);
				
				// A sleeping bat would ignore the joint, so it is woken.
				mouseTarget.setAwake(true);
			}
	   }
		
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		// Acquire the location
		if (mouseJoint != null) {
			CGPoint location_screen = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));

			Vector2 location_world = new Vector2(location_screen.x / 32.0f, location_screen.y / 32.0f);
			
			// Moves the joint's target, and the bat follows within its force limit and arm joints.
			mouseJoint.setTarget(location_world);
		}
	
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Destroy when finished
		if (mouseJoint != null) {
			// Lifting the finger frees the bat, and a new touch makes a new joint.
			world.destroyJoint(mouseJoint);
			mouseJoint = null;
		}
		
		return true;
	}
	
	private float CC_DEGREES_TO_RADIANS(int angle)
	{
		return (float) Math.toRadians(angle);
	}
	
	/**
	 * Adds a shot's runs with any pickup multiplier, updates the milestone flags, marks the ball
	 * for removal and shows a run badge that pulses, refreshes the panel and fades out.
	 */
	public void calculate_run(MyBall ball)
	{
		if(ball.body != null)
		{
			// Multipliers under a pickup: 4 runs become 8, 16 or 24 for double, four-times and
			// six-times runs.
			if(powerCurrent == Powerup.Double_Run_For_Six_Balls)
			{
				currentInnings.total_runs += ball.runs_for_current_shot * 2;
			}
			else if(powerCurrent == Powerup.FOUR_TIMES_RUNS)
			{
				currentInnings.total_runs += ball.runs_for_current_shot * 4;
			}
			else if(powerCurrent == Powerup.SIX_TIMES_RUNS)
			{
				currentInnings.total_runs += ball.runs_for_current_shot * 6;
			}
			else if(GameManager.LevelType == 1)
			{
				currentInnings.total_runs += ball.runs_for_current_shot;
			}
			else
			{
				currentInnings.total_runs += ball.runs_for_current_shot;
			}
			
			if(!currentInnings.bFiftyDone && currentInnings.total_runs >= 50)
			{
				currentInnings.bFiftyDone = true;
			}
			
			if(!currentInnings.bHundredDone && currentInnings.total_runs >= 100)
			{
				currentInnings.bHundredDone = true;
			}
			
			// Marking the ball 7 lets removeOtherBalls destroy it at the end of the pass, so the
			// shot is not scored again.
			if(ball.runs_for_current_shot > 0)
			{
				ball.status = 7;
			}
			
			updateScorePanel();
			
			if(ball.runs_for_current_shot == 6)
			{
				waitBallThrow = true;
				waitBallThrow = false;
				
				if(GameManager.gameMode != GameManager.GameMode.SuperOver)
				{
					GameManager.playSoundEffect(R.raw.cheer);
					showBlast();
					changeFaceExp(1);
				}
			}
			
			if(run_indicator != null)
			{
				removeChild(run_indicator, true);
				run_indicator = null;
			}
			
			if(ball.runs_for_current_shot > 0)
			{
				if(ball.runs_for_current_shot == 1)
				{
					run_indicator = CCSprite.sprite("run_1.png", true);
					GameManager.playSoundEffect(R.raw.pickup);
					
					if(GameManager.gameMode != GameManager.GameMode.SuperOver)
					{
						changeFaceExp(3);
					}
				}
				else if(ball.runs_for_current_shot == 2)
				{
					run_indicator = CCSprite.sprite("run_2.png", true);
					GameManager.playSoundEffect(R.raw.pickup);
				}
				else if(ball.runs_for_current_shot == 3)
				{
					run_indicator = CCSprite.sprite("run_3.png", true);
					GameManager.playSoundEffect(R.raw.pickup);
				}
				else if(ball.runs_for_current_shot == 4)
				{
					if(GameManager.gameMode != GameManager.GameMode.SuperOver)
					{
						GameManager.playSoundEffect(R.raw.cheer);
						changeFaceExp(1);
					}
					run_indicator = CCSprite.sprite("run_4.png", true);
				}
				else if(ball.runs_for_current_shot == 6)
				{
					if(GameManager.gameMode != GameManager.GameMode.SuperOver)
					{
						GameManager.playSoundEffect(R.raw.six);
						changeFaceExp(1);
					}
					run_indicator = CCSprite.sprite("run_6.png", true);
				}
				
				// keep the indicator inside the screen
				float pos_y = ball.body.getPosition().y * 32.0f;
				
				// The badge's y is clamped inside the design height: for a 320-pixel window and a
				// 40-pixel badge, anything above 415.1 is held there.
				if(pos_y > GetPVal(screenSize.height) - run_indicator.getContentSize().height/2 - 22)
				{
					pos_y = GetPVal(screenSize.height) - run_indicator.getContentSize().height/2 - 22;
				}
				
				if(pos_y <= run_indicator.getContentSize().height/2)
				{
					pos_y = run_indicator.getContentSize().height/2;
				}
				
				// The y is then scaled by 0.7, because the badge is added to this layer rather
				// than to the panning layer.
				pos_y *= 0.7f;
				
				// Balls left of x 180 design pixels put the badge on the left edge, others on the
				// right, each 22 pixels in.
				if(ball.body.getPosition().x * 32.0f <= GetPVal(126))
				{
					run_indicator.setPosition(run_indicator.getContentSize().width/2 + 22, pos_y);
				}
				else
				{
					run_indicator.setPosition(screenSize.width - run_indicator.getContentSize().width/2 - 22, pos_y);
				}
				
				addChild(run_indicator, 11);
				
				// The badge stays hidden except in NetPractice, where it shows at (248, 132); the
				// calls below still run.
				run_indicator.setVisible(false);
				
				if(GameManager.gameMode == GameManager.GameMode.NetPractice)
				{
					run_indicator.setVisible(true);
					run_indicator.setPosition(248, 132);
				}
				
				CCCallFunc callupdateScore = CCCallFunc.action(this, "updateScorePanel");
				CCFadeOut fadeAction = CCFadeOut.action(0.6f);
				
				// The badge grows to 1.15 and back over 0.4 s, then updateScorePanel runs (which
				// also hides it), then it fades for 0.6 s.
				CCSequence scaleAction = CCSequence.actions(CCScaleTo.action(0.2f, 1.15f), CCScaleTo.action(0.2f, 1.0f), callupdateScore, fadeAction);
				
				run_indicator.runAction(scaleAction);
			}
		}
	}
	
	/**
	 * Sets a counter label and tints it only if the value changed; the label's text must parse as
	 * an integer, which holds because each is created as "0".
	 */
	public void updatewithTint(CCLabel sl,int val)
	{
		if(sl!=null)
		{
			if(Integer.parseInt(sl.getString()) != val)
			{
				sl.setString(""+val);
				
				sl.runAction(tintAction.copy());
			}
		}
	}
	
	
	/**
	 * Refreshes the panel from currentInnings. The run label is always rewritten and tinted, while
	 * the other counters, through updatewithTint, only when they changed.
	 */
	public void updateScorePanel()
	{
		
		if(run_indicator!=null)
		run_indicator.setVisible(false);
		
		runLabel.setString(String.format("%d",currentInnings.total_runs));
		// Each label that changes runs its own copy of tintAction, here and in
		// updatewithTint.
		runLabel.runAction(tintAction.copy());
		
		
		if(GameManager.gameMode == GameManager.GameMode.Contest || GameManager.gameMode == GameManager.GameMode.NetPractice)
		{
			updatewithTint(scoreLabel_6s, currentInnings.total_sixs);
			updatewithTint(scoreLabel_4s, currentInnings.total_fours);
		}
		else if(GameManager.gameMode == GameManager.GameMode.Challange)
		{
			// Points are shown only when the level has a score target, because pointValueLabel
			// exists only then.
			if(scoreTarget > 0)
			{
				int totalscore = GetScore(currentInnings.total_runs, currentInnings.total_balls);
				
				updatewithTint(pointValueLabel, totalscore);
				updatewithTint(scoreLabel_6s, currentInnings.total_sixs);
				updatewithTint(scoreLabel_4s, currentInnings.total_fours);
			}
			
			if(runTarget>0||ballTarget>0)
			{
				updatewithTint(scoreLabel_6s, currentInnings.total_sixs);
				updatewithTint(scoreLabel_4s, currentInnings.total_fours);
			}
			
			if(fourTarget>0)
			{
				updatewithTint(scoreLabel_4s, currentInnings.total_fours);
			}
			
			if(sixTarget > 0)
			{
				updatewithTint(scoreLabel_6s, currentInnings.total_sixs);
			}
		}
	}
	
	/**
	 * Runs after the popup has slid in. Pausing the director freezes schedules and actions until
	 * hidePopup or gotoExit resumes it.
	 */
	public void popupShowAnimationOver()
	{
		CCDirector.sharedDirector().pause();
		
		((BoxCricketActivity) GameManager.getCntx()).ShowHideInterstitialAd(true);
	}
	
	/**
	 * Score = strike rate * runs. 30 runs off 12 balls gives 250 * 30 = 7500; with no balls the
	 * strike rate is 0 and the score 0.
	 */
	private int GetScore(int runs, int balls)
	{
		int score = 0;
		
		try {
			score =  (int) (GetStrikeRate(runs, balls) * runs);
		} catch (Exception e) {
		}
		
		return score;
	}
	
	private float GetStrikeRate(int runs, int balls)
	{
		float fStrikeRate = 0;
		
		if(balls > 0)
		{
			// Runs per 100 balls, truncated: 10 runs off 3 balls gives 333.
			fStrikeRate = (int) ((runs / (balls * 1.0f)) * 100);
		}
			
		return fStrikeRate;
	}
	
	/**
	 * Opens one popup of the given kind unless one is already open. It pauses play, builds the box
	 * with replay, home and sound buttons, and slides it down from 200 pixels above.
	 */
	public  void showPopup(int _popup_screen_id)
	{
		if(popup_screen_id == POPUP_NONE)
		{
			popup_screen_id = _popup_screen_id;
			// pause is created when the first overlay is dismissed, before any ball or pause press
			// can raise a popup.
			pause.setVisible(false);
			
			GameManager.playMusic(R.raw.menu_music);
			
			bGamePaused = true;
			
			if(popupLayer != null)
			{
				popupLayer.removeFromParentAndCleanup(true);
				popupLayer = null;
			}
			
			if(popupTransBg != null)
			{
				popupTransBg.removeFromParentAndCleanup(true);
				popupTransBg = null;
			}
			
			popupLayer = CCLayer.node();
			
			addChild(popupLayer, 15);
			
			// Dimming sprite behind the box, kept in popupTransBg so the hide path can remove it.
			popupTransBg = CCSprite.sprite("popup bg" + ".png");
			addChild(popupTransBg);
			
			popupTransBg.setPosition(screenSize.width/2, screenSize.height/2);
			
			CCSprite popupBg = null;
			CCMenuItemSprite m_Replay = null;
			
			// Contest uses its own score art: current score when paused, out screen otherwise.
			if(GameManager.gameMode == GameManager.gameMode.Contest)
			{
				if(popup_screen_id==POPUP_PAUSE)
				{
					popupBg = CCSprite.sprite("current-score" + special_image_postfix);
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite("current-score" + "-play-button" + special_image_postfix, true), CCSprite.sprite("current-score" + "-play-button-up" + special_image_postfix, true), this, "resumeGame");
				}
				else
				{				
					popupBg = CCSprite.sprite("you-are-out" + special_image_postfix);
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite("reset" + special_image_postfix, true), CCSprite.sprite("reset" + "_up" + special_image_postfix, true), this, "resumeGame");
				}
			}
			else
			{				
				// Other modes: the plain box for pause and failure, the success art for anything
				// else.
				if(popup_screen_id == POPUP_PAUSE)
				{
					popupBg = CCSprite.sprite("popup" + special_image_postfix);
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite("current-score" + "-play-button" + special_image_postfix, true), CCSprite.sprite("current-score" + "-play-button-up" + special_image_postfix, true), this, "resumeGame");
				}
				else if(popup_screen_id == POPUP_FAILURE)
				{
					popupBg = CCSprite.sprite("popup" + special_image_postfix);
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite("reset" + special_image_postfix, true), CCSprite.sprite("reset" + "_up" + special_image_postfix, true), this, "resumeGame");
				}
				else 
				{
					popupBg = CCSprite.sprite("inGameSuccess" + special_image_postfix);
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite("back" + special_image_postfix, true), CCSprite.sprite("backmouseover" + special_image_postfix, true), this, "resumeGame");
				}
			}
			
			popupLayer.addChild(popupBg);
			
			popupBg.setPosition(screenSize.width/2, screenSize.height/2);
				

			CCMenuItemSprite m_Home = CCMenuItemSprite.item(CCSprite.sprite("home" + special_image_postfix, true), CCSprite.sprite("home" + "_up" + special_image_postfix, true), this, "gotoExit");
			
			// The button starts with the on image and is switched to match GameManager.bSound
			// below.
			sound = CCMenuItemSprite.item(CCSprite.sprite("sound-on" + special_image_postfix, true), CCSprite.sprite("sound-on"  + special_image_postfix, true), this, "Sound_on_off_fun");
			
			if(GameManager.bSound)
			{
				sound.setNormalImage(CCSprite.sprite("sound-on" + special_image_postfix, true));
			}
			else
			{
				sound.setNormalImage(CCSprite.sprite("sound-off" + special_image_postfix, true));
			}
			
			CCMenu menu = CCMenu.menu(m_Replay, m_Home, sound);
			// Buttons are spaced 30 pixels apart, 50 pixels below the box centre.
			menu.alignItemsHorizontally(30.0f);
			
			menu.setPosition(popupBg.getPosition().x, popupBg.getPosition().y-50);
			
			popupLayer.addChild(menu);
			
			if(GameManager.gameMode == GameManager.gameMode.Contest)
			{
				// Contest shows runs, strike rate and score for an out or a pause.
				if(popup_screen_id == POPUP_BOWLED|| popup_screen_id == POPUP_CAUGHT || popup_screen_id == POPUP_PAUSE)
				{
					DecimalFormat df = new DecimalFormat("0");
					
					
					int totalscore = GetScore(currentInnings.total_runs, currentInnings.total_balls);
					String strikerate = df.format(GetStrikeRate(currentInnings.total_runs, currentInnings.total_balls));
				
					
					
					 if(popup_screen_id == POPUP_BOWLED || popup_screen_id == POPUP_CAUGHT)
					 {
						 int score = GetScore(currentInnings.total_runs, currentInnings.total_balls);

						// The best-ever value compares runs, while total_poins keeps the points
						// score of that innings.
						if(currentInnings.total_runs > GameManager.highscore)
						{
							
							GameManager.highscore = currentInnings.total_runs;
							GameManager.total_poins = score;
				
							GameManager.saveGameData();
							
							highscoreLabel.setString(String.format("Best %d",currentInnings.total_runs));

							// The high-score sound plays once per innings.
							if(currentInnings.bHighScoreDone == false)
							{
								GameManager.playSoundEffect(R.raw.highscore);
								
								currentInnings.bHighScoreDone = true;
							}
								
						}
						
						((BoxCricketActivity) GameManager.getCntx()).submitScore(score, "YOUR_LEADERBOARD_ID");
					 }
					
					CCLabel run;
					
					// The three values sit 120 pixels left, 5 right and 120 right of the box
					// centre, 18 pixels above it.
					run = CCLabel.makeLabel(Integer.toString(currentInnings.total_runs), "areo.ttf", 20);
					run.setPosition(popupBg.getPosition().x - 120, popupBg.getPosition().y + 18);
					run.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
					run.setColor(ccColor3B.ccc3(255, 255, 255));
					popupLayer.addChild(run);
			
					CCLabel strike;
					
					strike = CCLabel.makeLabel(strikerate, "areo.ttf", 20);
					strike.setPosition(popupBg.getPosition().x + 5, popupBg.getPosition().y + 18);
					strike.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
					strike.setColor(ccColor3B.ccc3(255, 255, 255));
					popupLayer.addChild(strike);
			
					CCLabel score;
					
					score = CCLabel.makeLabel(Integer.toString(totalscore), "areo.ttf", 20);
					score.setPosition(popupBg.getPosition().x + 120, popupBg.getPosition().y + 18);
					score.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
					score.setColor(ccColor3B.ccc3(255, 255, 255));
					popupLayer.addChild(score);
				}

			}
			else
			{
				CCLabel lblMsg = CCLabel.makeLabel("Game Paused", "phagspab.ttf", 23);
				
				if(popup_screen_id==POPUP_PAUSE)
				{
					lblMsg.setString("Game Paused");
				}
				else if (popup_screen_id == POPUP_FAILURE) 
				{
					if(GameManager.gameMode == GameManager.GameMode.NetPractice)
						lblMsg.setString("You are out!");
					else
						lblMsg.setString("Level Failed!");
				}
				else 
				{
					// Any kind other than pause or failure is treated as success and gets a
					// "Congrats" heading.
					CCLabel lblMsg1 = CCLabel.makeLabel("Congrats", "phagspab.ttf", 27);
					
					lblMsg1.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 45);
					lblMsg1.setColor(ccColor3B.ccBLACK);
					popupLayer.addChild(lblMsg1);
					
					lblMsg.setString("Level Clear!");
				}
				

								
				if(GameManager.gameMode == GameManager.gameMode.Contest || GameManager.gameMode == GameManager.gameMode.NetPractice )
				{
					lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 30);
				}
				else
				{
					if(popup_screen_id==POPUP_FAILURE)
					{
						lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 30);
					}
					else
					{
						lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 17);
					}
					
				}
				
				if(popup_screen_id==POPUP_PAUSE)
					if(GameManager.gameMode == GameManager.GameMode.Challange || GameManager.gameMode == GameManager.GameMode.SuperOver)
					{
						lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 25);
					}
				
				lblMsg.setColor(ccColor3B.ccBLACK);
				popupLayer.addChild(lblMsg);

			}
			
	
			// Start 200 pixels up; the action below slides the box into place over 0.5 s before
			// popupShowAnimationOver pauses the director.
			popupLayer.setPosition(0,200);
			

			popupLayer.runAction(CCSequence.actions(CCMoveTo.action(0.5f, CGPoint.make(0, 0)), CCCallFunc.action(this, "popupShowAnimationOver")));
		}
	}
	
	/**
	 * Toggles music and the popup's sound icon. GameManager.bSound holds the state, and menu music
	 * restarts when turned on.
	 */
	public void Sound_on_off_fun(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		if(GameManager.bSound ==false)
		{
			GameManager.bSound  = true;
			GameManager.playMusic(R.raw.menu_music);
			sound.setNormalImage(CCSprite.sprite("sound-on" + special_image_postfix, true));
		}
		else
		{
			GameManager.bSound  = false;
			GameManager.stopMusic();
			sound.setNormalImage(CCSprite.sprite("sound-off" + special_image_postfix, true));
		}
	}
	
	/**
	 * The home button. It records a cleared Challenge level, resumes the director paused by
	 * popupShowAnimationOver and returns to the main menu.
	 */
	public void gotoExit(Object pSender)
	{
		if(popup_screen_id==POPUP_SUCCESS && GameManager.gameMode == GameManager.GameMode.Challange)
		{
			GameManager.setGameDataInt("levelno-"+GameManager.gameMode + "-" + GameManager.CurrentLevel, 1);
		}
		
		CCDirector.sharedDirector().resume();
		
		GameManager.switchState(Constants.STATE_MAIN_MENU);
	}
	
	public void gotoMenu(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		hidePopup();
		GameManager.switchState(Constants.STATE_MAIN_MENU);
	}
	
	public void toggle_sound(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		if(GameManager.bSound ==false)
		{
			GameManager.bSound  = true;
			GameManager.playMusic(R.raw.menu_music);
			mitem_sound.setNormalImage(CCSprite.sprite("btn_sound_on.png", true));
		}
		else
		{
			GameManager.bSound  = false;
			GameManager.stopMusic();
			mitem_sound.setNormalImage(CCSprite.sprite("btn_sound_off.png", true));
		}
	}
	
	/**
	 * The replay or resume button; hidePopup slides the box away and popupHideAnimationOver
	 * decides what comes next.
	 */
	public void resumeGame(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		
		hidePopup();
	}
	
	/**
	 * After the box has slid away, acts on the popup kind: reset after an out or failure, go to
	 * level selection after success, or resume from pause. It then clears popup_screen_id.
	 */
	public void popupHideAnimationOver()
	{
		
		popupLayer.removeFromParentAndCleanup(true);
		popupLayer = null;
		
		popupTransBg.removeFromParentAndCleanup(true);
		popupTransBg = null;
		
		
		// Straightens the stumps and resets again before doreset shows the target box or unpauses.
		if(popup_screen_id==POPUP_BOWLED)
		{
			stumpLeft.setRotation(0.0f);
			stumpMiddle.setRotation(0.0f);
			stumpRight.setRotation(0.0f);
			
			resetCurrentInningsData();
			
			
			// doreset runs through an action with zero delay rather than directly.
			stumpRight.runAction(CCSequence.actions(CCDelayTime.action(0.0f), CCCallFunc.action(this, "doreset")));
			
		}
		else if(popup_screen_id==POPUP_CAUGHT)
		{
			
			
			resetCurrentInningsData();
			
			// After a catch, the camera pans back to the origin over 1 s before doreset.
			panningLayer.runAction(CCSequence.actions(CCMoveTo.action(1.0f, CGPoint.make(0, 0)),CCDelayTime.action(0.0f), CCCallFunc.action(this, "doreset")));
		}
		else if(popup_screen_id == POPUP_SUCCESS)
		{
			// Success records the level under a key made of the mode and level number and returns
			// to level selection.
			if(GameManager.gameMode == GameManager.GameMode.Challange)
			{
				GameManager.setGameDataInt("levelno-"+GameManager.gameMode + "-" + GameManager.CurrentLevel , 1);
				
				GameManager.switchState(Constants.STATE_LEVEL);
			}
			else if(GameManager.gameMode == GameManager.GameMode.SuperOver)
			{
				GameManager.setGameDataInt("levelno-"+GameManager.GameMode.SuperOver + "-" + GameManager.CurrentLevel , 1);
				
				GameManager.switchState(Constants.STATE_LEVEL_SO);
			}
				
		}
		else if(popup_screen_id==POPUP_FAILURE)
		{
			stumpLeft.setRotation(0.0f);
			stumpMiddle.setRotation(0.0f);
			stumpRight.setRotation(0.0f);
			
			resetCurrentInningsData();
			
			doreset();
			
		}
		else
		{
			// Closing the pause popup resumes play.
			bGamePaused = false;
			
			CCDirector.sharedDirector().resume();
		}
		popup_screen_id = POPUP_NONE;
	}

    /**
     * Hides Popup Layer and moves it from screen to top
     * and resumes the director
     */
    public void hidePopup(){
        pause.setVisible(true);
        // The director is resumed first because the slide-out action cannot run while it is
        // paused.
        CCDirector.sharedDirector().resume();
        // popupLayer must exist here; popupHideAnimationOver removes it after the 0.5 s slide up.
        popupLayer.runAction(CCSequence.actions(CCMoveTo.action(0.5f, CGPoint.make(0, 200)), CCCallFunc.action(this, "popupHideAnimationOver")));
    }
	
	/*
	 ** Function Info		: This function changes the facial expression of the player's torso sprite.
	 ** Function Parameters	: int expId (means expression id)
	 */
    public void changeFaceExp(int expId){
        int ExpId = expId; // just to avoid the assign value to expId;
        // Cancels a pending return to normal so an earlier timer cannot cut the new expression
        // short.
        unschedule("setNormalFaceExp");

        // An angry request becomes the miss face when the random draw is 0.
        if(ExpId == 2){
            // decide between angry face and miss face..
            int select = GameManager.getNewRandomNumber(2);
            if (select == 0)
                ExpId = 3;
        }

        CCSprite torso_sprite = ((CCSprite)this.player_bodies[0].getUserData());

        // Overlays are found by the tags createPlayer gave them on the torso sprite.
        CCSprite smile = (CCSprite)torso_sprite.getChildByTag(1);
        CCSprite angry = (CCSprite)torso_sprite.getChildByTag(2);
        CCSprite miss = (CCSprite)torso_sprite.getChildByTag(3);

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

    /**
     * One-shot timer callback: it unschedules itself and restores the normal face.
     */
    public void setNormalFaceExp(float dt) {
        unschedule("setNormalFaceExp");
        changeFaceExp(0);
    }
	/**
	 * Builds the scoring edges: a static top border in every mode, then, outside NetPractice,
	 * flaps 1R, 2R, 4R and 6R stacked up the right edge and 4L and 6L on the left. Each flap is a
	 * light dynamic body hinged to a static hinge body. check_left_right_boundries finds flaps by
	 * their sprite ids.
	 */
	public void DrawRunRight(){
		// Flaps stand 0.15625 units (5 pixels) above the ground: offset_y = 1.25 + 0.15625 =
		// 1.40625.
		float offset_y=PLAYER_BASE_Y+0.15625f;
		float flap_height_by_2=37;
		// Flap collision boxes are 70% as wide and 80% as tall as the flap art.
		float scaleFactorX=0.7f,scaleFactorY=0.8f;
		 // Joint anchors: 35 / 0.7 / 32 = 1.5625 units up from the flap's centre, and -4 / 0.7 /
		 // 32 = -0.179 below the hinge's centre.
		 CGPoint anchorA=CGPoint.make(GetPVal(0)/32, GetPVal(flap_height_by_2-2.0f)/32);
		 CGPoint anchorB= CGPoint.make(GetPVal(0)/32, GetPVal(-4)/32);
		 
		flapInitClr=ccColor3B.ccGRAY;
		CCSprite spStickOneRun,spStickTwoRun,spStickFourRun,spHinch,spHinchTwo,spHinchFour;
		CCSprite sp4RunActual,spFourLeft,spHinchFourL,sp6RunActual,spStickSixRun,spSixHinch,spHinchSixL,spStickSixRunL;
		if(GameManager.gameMode==GameManager.GameMode.Contest){
			 flappostFix="_1.png";
		}else if(GameManager.gameMode==GameManager.GameMode.NetPractice){
			// NetPractice draws two static panels at the bottom corners and creates no flap
			// bodies.
			spStickOneRun=CCSprite.sprite("np_runpanel_1.png",true);
			spStickOneRun.setPosition(spStickOneRun.getContentSize().width/2, spStickOneRun.getContentSize().height/2);
			addChild(spStickOneRun,0);
			spStickOneRun=CCSprite.sprite("np_runpanel_2.png",true);
			spStickOneRun.setPosition(480-(spStickOneRun.getContentSize().width/2), spStickOneRun.getContentSize().height/2);
			addChild(spStickOneRun,0);
		}else if(GameManager.gameMode==GameManager.GameMode.Challange){
			 flappostFix="_2.png";
		}else if(GameManager.gameMode==GameManager.GameMode.SuperOver){
			 flappostFix="_3.png";
		}
		//TOP BORDER :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
		 PolygonShape box = new PolygonShape();
		 // box and fixtureDef are reused for every body here; Box2D copies the shape into each
		 // fixture when it is created.
		 FixtureDef fixtureDef= new FixtureDef(); Object fixtureUd = null;
		 BodyDef dfUpperBorder = new BodyDef();
	      dfUpperBorder.type = BodyDef.BodyType.StaticBody;
	      // Top border centre: x at half the design width, y at 457.1 - 12.9 = 444.3 design pixels
	      // (13.9 units), so the band runs 12.9 pixels down from the top edge.
	      dfUpperBorder.position.set((GetPVal(screenSize.width)/2)/32,(GetPVal(screenSize.height)-(GetPVal(18)/2))/32);
	      // The half-width is 240 / 0.7 pixels in NetPractice, covering the full width, and 211 /
	      // 0.7 otherwise, leaving gaps at both corners.
	      if(GameManager.gameMode==GameManager.GameMode.NetPractice)box.setAsBox(GetPVal(240)/32,GetPVal(9)/32);
	      else box.setAsBox(GetPVal(211)/32,GetPVal(9)/32);
	      fixtureDef.shape=box;
	      fixtureDef.density=0;
	      fixtureDef.filter.categoryBits=CATEGORY_RUN; // What i am call
	      fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
	      // User data 4 is also left in fixtureUd for the 1R, 2R and 4R flaps; later flaps get 5
	      // after the first hinge resets it.
	      fixtureUd = 4;
	      Body bdUpperBorder=world.createBody(dfUpperBorder);
	      bdUpperBorder.createFixture(fixtureDef).setUserData(fixtureUd);
      
//=============================================================================================
	  //ONERUN::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
      if(GameManager.gameMode!=GameManager.GameMode.NetPractice){
      
      spStickOneRun=CCSprite.sprite("1right"+flappostFix,true);
      spStickOneRun.setColor(flapInitClr);
      spStickOneRun.setUserData("1R");
      // 1 / 0.7 cancels the panning layer's scale so the art shows at native size.
      spStickOneRun.setScale(1/.7f);
      BodyDef dfOneRun = new BodyDef();
      dfOneRun.type = BodyDef.BodyType.DynamicBody;
      dfOneRun.angle=0;
      // 1R sits at the right edge with its bottom on the flap base line.
      dfOneRun.position.set((GetPVal(screenSize.width)-spStickOneRun.getContentSize().width/2)/32,
    		  ((spStickOneRun.getContentSize().height/2))/32+offset_y);
      // Box size is taken from the 1R art and reused for every flap.
      CGSize pBoxSize=CGSize.make(((spStickOneRun.getContentSize().width/2)/32)*scaleFactorX,
    		  (((spStickOneRun.getContentSize().height/2))/32)*scaleFactorY);
     
      box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
      fixtureDef.shape=box;
      // Density 0.001 makes the flaps very light, so a ball swings them on their hinges.
      fixtureDef.density=0.001f;
      fixtureDef.filter.categoryBits=CATEGORY_RUN; // What i am call
      fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
      oneRun=world.createBody(dfOneRun);
      oneRun.createFixture(fixtureDef).setUserData(fixtureUd);
     oneRun.setUserData(spStickOneRun);
     
      spStickTwoRun=CCSprite.sprite("2right"+flappostFix,true);
      spStickTwoRun.setColor(flapInitClr);
      spStickTwoRun.setUserData("2R");
      spStickTwoRun.setScale(1/.7f);
      BodyDef dfTwoRun = new BodyDef();
      dfTwoRun.type = BodyDef.BodyType.DynamicBody;
      dfTwoRun.angle=0;
      // 2R sits on top of 1R, overlapping it by 13 / 0.7 pixels.
      dfTwoRun.position.set((GetPVal(screenSize.width)-spStickTwoRun.getContentSize().width/2)/32,
    		  (spStickOneRun.getContentSize().height+(spStickTwoRun.getContentSize().height/2-GetPVal(13)))/32+offset_y);
      box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
      fixtureDef.shape=box;
      fixtureDef.density=0.001f;
      fixtureDef.filter.categoryBits=CATEGORY_RUN; // What i am call
      fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
      Body TwoRun=world.createBody(dfTwoRun);
      TwoRun.createFixture(fixtureDef).setUserData(fixtureUd);

     TwoRun.setUserData(spStickTwoRun);

     sp4RunActual=CCSprite.sprite("4right"+flappostFix,true);
     sp4RunActual.setColor(flapInitClr);
     spStickFourRun=sp4RunActual;
     spStickFourRun.setUserData("4R");
     spStickFourRun.setScale(1/.7f);
    
      BodyDef dfFourRun = new BodyDef();
      dfFourRun.type = BodyDef.BodyType.DynamicBody;
      dfFourRun.angle=0;
      // 4R stacks above 1R and 2R, overlapping by 22 / 0.7 pixels.
      dfFourRun.position.set((GetPVal(screenSize.width)-spStickFourRun.getContentSize().width/2)/32,
    		  ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+
    				  (spStickFourRun.getContentSize().height/2-GetPVal(22))))/32+offset_y);
      box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
      fixtureDef.shape=box;
      fixtureDef.density=0.001f;
      fixtureDef.filter.categoryBits=CATEGORY_RUN; // What i am call
      fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
      Body FourRun=world.createBody(dfFourRun);
      FourRun.createFixture(fixtureDef).setUserData(fixtureUd);

      FourRun.setUserData(spStickFourRun);

  //  ADD JOINT FOR 1RUN HINCH SPRITE AND ITS BEHAVIOUR
        panningLayer.addChild(spStickOneRun,50);
        panningLayer.addChild(spStickTwoRun,50);
        panningLayer.addChild(spStickFourRun,50);
        
        // add the hexigon hintch body
         spHinch=CCSprite.sprite("hinge"+flappostFix,true);
         // Hinges are static bodies at the top of each flap, with the "H" id that FLAP_HIDE and
         // RemovePowerEffect match.
         spHinch.setUserData("H");
         spHinch.setScale(1/.7f);
         BodyDef dfHinchOneRun=new BodyDef();
         dfHinchOneRun.type=BodyDef.BodyType.StaticBody;
         // The first hinge sits 10 / 0.7 pixels below the top of the 1R flap.
         dfHinchOneRun.position.set((GetPVal(screenSize.width)-spHinch.getContentSize().width/2)/32,
        		 ((spStickOneRun.getContentSize().height-GetPVal(10))/32)+offset_y);
         CGSize pBoxSize_h=CGSize.make(((spHinch.getContentSize().width/2)/32)*scaleFactorX,
         	    (((spHinch.getContentSize().height/2))/32)*scaleFactorY);
         box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
         fixtureDef.shape=box;
         fixtureDef.density=0;
         fixtureDef.filter.categoryBits=CATEGORY_RUN;
         fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
         // Hinge fixtures carry user data 5.
         fixtureUd = 5;
         Body bdHinch=world.createBody(dfHinchOneRun);
         bdHinch.createFixture(fixtureDef).setUserData(fixtureUd);
         bdHinch.setUserData(spHinch);
         panningLayer.addChild(spHinch,50);
         
         RevoluteJointDef jd= new RevoluteJointDef();
         jd.enableLimit=true;
         jd.collideConnected=false;// no self collision
         jd.bodyA=oneRun;
         jd.bodyB=bdHinch;
         jd.localAnchorA.set(anchorA.x,anchorA.y);
         jd.localAnchorB.set(anchorB.x,anchorB.y);
         // 1R swings between -45 and 5 degrees about its hinge; the other right flaps allow -90 to
         // 5.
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
         fixtureDef.filter.categoryBits=CATEGORY_RUN;
         fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
         fixtureUd = 5;
         Body bdHinchTwo=world.createBody(dfHinchTwoRun);
         bdHinchTwo.createFixture(fixtureDef).setUserData(fixtureUd);
         bdHinchTwo.setUserData(spHinchTwo);
         panningLayer.addChild(spHinchTwo,51);
         
         RevoluteJointDef jdTwoHinch= new RevoluteJointDef();
         jdTwoHinch.enableLimit=true;
         jdTwoHinch.collideConnected=false;// no self collision
         jdTwoHinch.bodyA=TwoRun;
         jdTwoHinch.bodyB=bdHinchTwo;
         jdTwoHinch.localAnchorA.set(anchorA.x,anchorA.y);
         jdTwoHinch.localAnchorB.set(anchorB.x,anchorB.y);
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
         fixtureDef.filter.categoryBits=CATEGORY_RUN;
         fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
         fixtureUd = 5;
         Body bdHinchFour=world.createBody(dfHinchFourRun);
         bdHinchFour.createFixture(fixtureDef).setUserData(fixtureUd);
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
          // 4L mirrors 4R at the left edge, at the same height.
          dfFourRunL.position.set(((spFourLeft.getContentSize().width/2)/32),
    		  ( dfFourRun.position.y));
          box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
          fixtureDef.shape=box;
          fixtureDef.density=0.001f;
          fixtureDef.filter.categoryBits=CATEGORY_RUN; // What i am call
          fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
          Body FourRunL=world.createBody(dfFourRunL);
          FourRunL.createFixture(fixtureDef).setUserData(fixtureUd);
         FourRunL.setUserData(spFourLeft);
     
          panningLayer.addChild(spFourLeft,50);
      
                 // add the hexigon hintch body
                 spHinchFourL=CCSprite.sprite("hingeL"+flappostFix,true);
                 spHinchFourL.setUserData("H");
                 spHinchFourL.setScale(1/.7f);
                 BodyDef dfHinchFourRunL=new BodyDef();
                 dfHinchFourRunL.type=BodyDef.BodyType.StaticBody;
                 // Left hinges sit 6 / 0.7 pixels closer to the edge than half their width.
                 dfHinchFourRunL.position.set(((spHinchFourL.getContentSize().width/2-GetPVal(6))/32),
                		 dfHinchFourRun.position.y);
                 box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
                 fixtureDef.shape=box;
                 fixtureDef.density=0;
                 fixtureDef.filter.categoryBits=CATEGORY_RUN;
                 fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
                 fixtureUd = 5;
                 Body bdHinchFourL=world.createBody(dfHinchFourRunL);
                 bdHinchFourL.createFixture(fixtureDef).setUserData(fixtureUd);
                 bdHinchFourL.setUserData(spHinchFourL);
                 panningLayer.addChild(spHinchFourL,50);
           
                 RevoluteJointDef jdFourL= new RevoluteJointDef();
                 jdFourL.enableLimit=true;
                 jdFourL.collideConnected=false;// no self collision
                 jdFourL.bodyA=FourRunL;
                 jdFourL.bodyB=bdHinchFourL;
                 jdFourL.localAnchorA.set(anchorA.x,anchorA.y);
                 jdFourL.localAnchorB.set(anchorB.x,anchorB.y);
                 // Left flaps allow -5 to 90 degrees, the mirror of the right ones, so they swing
                 // the other way.
                 jdFourL.lowerAngle=(float) CC_DEGREES_TO_RADIANS(-5);
                 jdFourL.upperAngle=(float) CC_DEGREES_TO_RADIANS(90);
                 world.createJoint(jdFourL);
                 
          //{{{{{{{{{{{{{{{{{{{{{{SIX JOINTS}}}}}}}}}}}}}}}}}}}}}
         
         sp6RunActual=CCSprite.sprite("6right"+flappostFix,true);
         // 6R is the top right flap, overlapping 4R by 30 / 0.7 pixels.
         sp6RunActual.setColor(flapInitClr);
         spStickSixRun=sp6RunActual;
         sp6RunActual.setUserData("6R");
         sp6RunActual.setScale(1/.7f);
          BodyDef dfSixRun = new BodyDef();
          dfSixRun.type = BodyDef.BodyType.DynamicBody;
          dfSixRun.angle=0;
          // Its height adds all three lower flaps, so changing any flap's art moves every flap
          // above it.
          dfSixRun.position.set((GetPVal(screenSize.width)-spStickSixRun.getContentSize().width/2)/32,
    		  ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height+
    				( spStickSixRun.getContentSize().height/2-GetPVal(30))))/32+offset_y);
          box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
          fixtureDef.shape=box;
          fixtureDef.density=0.001f;
          fixtureDef.filter.categoryBits=CATEGORY_RUN; // What i am call
          fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
          Body SixRun=world.createBody(dfSixRun);
          SixRun.createFixture(fixtureDef).setUserData(fixtureUd);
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
                 fixtureDef.filter.categoryBits=CATEGORY_RUN;
                 fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
                 fixtureUd = 5;
                 Body bdHinchSix=world.createBody(dfHinchSixRun);
                 bdHinchSix.createFixture(fixtureDef).setUserData(fixtureUd);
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
                  // 6L uses 6R's width for its x, at the height computed for 6R.
                  dfSixRunL.position.set(((spStickSixRun.getContentSize().width/2)/32),
            		  ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height+
            				  (spStickSixRunL.getContentSize().height/2-GetPVal(30))))/32+offset_y);
                  box.setAsBox(pBoxSize.width,pBoxSize.height);//a half-width and a half-height
                  fixtureDef.shape=box;
                  fixtureDef.density=0.001f;
                  fixtureDef.filter.categoryBits=CATEGORY_RUN; // What i am call
                  fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
                  Body SixRunL=world.createBody(dfSixRunL);
                  SixRunL.createFixture(fixtureDef).setUserData(fixtureUd);
                  SixRunL.setUserData(spStickSixRunL);
                  panningLayer.addChild(spStickSixRunL,50);
              	     
                         // add the hexigon hintch body
                         spHinchSixL=CCSprite.sprite("hingeL"+flappostFix,true);
                         spHinchSixL.setUserData("H");
                         spHinchSixL.setScale(1/.7f);
                         BodyDef dfHinchSixRunL=new BodyDef();
                         dfHinchSixRunL.type=BodyDef.BodyType.StaticBody;
                         // The 6L hinge matches the 6R hinge's height.
                         dfHinchSixRunL.position.set(((spHinchSixL.getContentSize().width/2-GetPVal(6))/32),
                        		 ((spStickOneRun.getContentSize().height+spStickTwoRun.getContentSize().height+spStickFourRun.getContentSize().height+spStickSixRun.getContentSize().height-GetPVal(30)))/32+offset_y);
                         box.setAsBox(pBoxSize_h.width,pBoxSize_h.height);//a half-width and a half-height
                         fixtureDef.shape=box;
                         fixtureDef.density=0;
                         fixtureDef.filter.categoryBits=CATEGORY_RUN;
                         fixtureDef.filter.maskBits=CATEGORY_BALL;    // Who i  wana collied with
                         fixtureUd = 5;
                         Body bdHinchSixL=world.createBody(dfHinchSixRunL);
                         bdHinchSixL.createFixture(fixtureDef).setUserData(fixtureUd);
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
