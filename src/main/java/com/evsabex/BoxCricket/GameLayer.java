package com.evsabex.BoxCricket;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import java.util.ArrayList;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Cocos2d layer that holds the Box2D world for the batting player, bat and balls, plus the HUD,
 * coin and popup state. Sizes on the physics side are in metres; sprite sizes are in pixels at
 * PTM_RATIO pixels per metre.
 */
public class GameLayer extends CCLayer
{
	
	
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
	
	static final float P_SCALE = 0.7f;
	/**
	 * Reference size divided by P_SCALE: 480 / 0.7 = 685.7143 and 320 / 0.7 = 457.14285. Keep
	 * these in step if P_SCALE changes.
	 */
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
	
	final int POS_RUN_1R;
	final int POS_RUN_4R;
	final int POS_RUN_2R;
	final int POS_RUN_6R;
	final int POS_RUN_4L;
	final int POS_RUN_6L;
	
	final int POS_H_6L;
	final int POS_H_4L;
	
	final int POS_H_1R;
	final int POS_H_2R;
	
	
	final int POS_H_4R;
	final int POS_H_6R;
	
	final int TAG_FACE_NORMAL;
	final int TAG_FACE_SMILE;
	final int TAG_FACE_ANGRY;
	final int TAG_FACE_MISS;
	final int TAG_FACE_BLINK;
	 public enum Powerup 
     { 
           No_Power ,No_Stumps ,Double_Run_For_Six_Balls ,Power_Bat ,Slow_Balls ,FLAP_HIDE ,FOUR_TIMES_RUNS ,FLAP_CHANGE ,
           Four_Rain,Six_Rain, Randomiser,One_Up,Shuffler,SIX_TIMES_RUNS ,iBall     
     }; 
     final float SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION;
     final float SOUND_MENU_OFFSET_X_RIGHT_TOP_POSITION;
	
 	int runTarget, sixTarget, fourTarget, ballTarget, wicketTarget,	scoreTarget;
 	Powerup powerLevel;		
 	Powerup[] availablePower;
 	int runCurrent, sixCurrent, fourCurrent, ballCurrent, wicketCurrent,scoreCurrent;	
 	Powerup powerCurrent;
 	String randomizerFlap;
 	
 	private final int TOTAL_POWER_BALL;
 	private int powereBallPlayed;
 	
 	CGSize screenSize = CCDirector.sharedDirector().winSize();
	
	public boolean  bGamePaused;
	  
	
	
	
	public static int VELOCITY_ITERATIONS=8;
	public static int POSITION_ITERATIONS=1;
	
	
	
	private static final int INITIAL_DELAY_FOR_FIRSTBALL=150;
	
	/**
	 * Sizes player_bodies. The BODY_* indices below run 0..8, so adding a part means raising this
	 * count.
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
	
	Body oneRun;	
    Body torsoBody ;
    Body bulletBody ;
    Body headBody;
    Body mouseTarget;
    /**
     * Indexed by the BODY_* constants, so it holds exactly BODY_PARTS_MAX entries.
     */
    Body player_bodies[] = new Body[BODY_PARTS_MAX];   
	Body groundBody;
	
	MyBall currentBall;
	MyBall tempBall;
	/**
	 * Static values computed through GetPVal are evaluated once, when the class is first loaded,
	 * and do not follow any later change in what GetPVal returns.
	 */
	private static final float MAX_X_LIMIT_FOR_BALL = 1.0f * GetPVal(480);
	private static final float BALL_THROW_START_X = GetPVal(480);
	private static final float BALL_THROW_START_Y = GetPVal(135);
    private static final float BALL_THROW_START_Y_VAR = GetPVal(50);

    public static float FIXED_TIMESTEP=1/60f;
    /**
     * Lower bound for a physics step, one tenth of the 1/60 s fixed step.
     */
    public static float MINIMUM_TIMESTEP=1/600f;
    public static float MAXIMUM_NUMBER_OF_STEPS=25;
    	
	private CCSprite spBlast;
	private CCAnimation blastAnimation;	

	private ArrayList<CCSpriteFrame>  blastAnimFrames;
	// ##################== PARTICLE EFFECT
	public CCAnimation netAnimation;
	public CCAnimation sixAnimation;
	
	
	 
	String special_image_postfix = "_v.png";
	String flappostFix = "";
	ccColor3B flapInitClr;
	/**
	 * Built once with the layer: green for 0.2 s, then back to white for 0.2 s, 0.4 s in total.
	 */
	CCSequence tintAction = CCSequence.actions(CCTintTo.action(0.2f, ccColor3B.ccGREEN),
			CCTintTo.action(0.2f, ccColor3B.ccWHITE));
	
	boolean releasingArm;
	World world;
	Fixture armFixture;
	 
	// refs for our ents
	
	CCSprite background;	
	CCSprite upper_net;
	
	protected World _world;
	
	 
	
	MyContactListener_Cap contactListener;
	
	// mouse tracking
	MouseJoint mouseJoint; 
	
	int playerSkinIndex = 0; 

	CCSpriteSheet _spriteSheet;

	
	CCSprite reset ;
	
	int currentBullet;
	ArrayList<Body> bullets;
	static final int MAX_BULLETS=4;
		
	/**
	 * Offsets in metres. 10 / 32 = 0.3125, which is ten pixels at PTM_RATIO 32.
	 */
	private static final float TORSO_MASS_CENTER_Y= -(float) 10/(float) 32;
	private static final float TORSO_MASS_CENTER_X= (float) 10/(float) 32;
	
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
/**
 * NO_OF_V_COINS * NO_OF_H_COINS = 3 * 5 = 15, which equals NO_OF_COINS_IN_BAG and the length of
 * coin_rects.
 */
private static final int NO_OF_V_COINS = 3;
private static final int NO_OF_H_COINS = 5;
private static final int COINS_H_DIFF = 50;
private static final int COINS_V_DIFF = 40;
private final int BAG_Z_INDEX;
private final float BAG_POSITION_X;
private final float BAG_POSITION_Y;
private static final int COIN_BAG_1X = 1;
private final CGPoint coin_bag_pos = CGPoint.make(GetPVal(700),GetPVal(400));

// ###############################   HELP VAR
int showHelpId = 1;
boolean bShowHelp = false;

/**
 * Non-static inner class, so each instance belongs to a GameLayer. It holds the per-innings
 * counters and flags.
 */
public class InningsData{
	int total_coins_selected;
	boolean bAddNewCoinBag;
	int coins_selected_for_current_bag;
	int current_coin_bag;
	int life = 0;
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
InningsData currentInnings = new InningsData();

// ################  OTHER BALLS CONTROL VARIABLES

ArrayList<MyBall> otherBalls = new ArrayList<MyBall>();
CCSprite[] ballIndicators = new CCSprite[6];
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
public int popup_screen_id;

static final int POPUP_HELP = 1;
static final int POPUP_INFO = 2;


static final int TAG_POPUP_LABEL = 1300;


private static final int Z_MAINLAYER_BG=0;
private static final int Z_MAINLAYER_PANNINGLAYER=10;
private static final int Z_MAINLAYER_HUD=15;
private static final int Z_MAINLAYER_RUNINDICATOR=11;

private static final float BORDER_OFFSET = 22f;

private boolean isFirstBallofInning = true;
private final int NOT_FIRST_BALL_DELAY;

//##########################   COIN PICKING VAR
				CGRect[] coin_rects = new CGRect[15];
				CGRect coin_check_rect= CGRect.zero();
				// ##############################	POP UP VARIABLE
				private static final boolean NO = false;
				private static final boolean YES = true;
				
				/**
				 * Plain holder for one playerJoints entry. The constructor takes the lower angle
				 * before the upper angle.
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
	
				
				CCSprite stumpLeft;
				CCSprite stumpMiddle;
				CCSprite stumpRight;
				
                private boolean waitBallThrow;
                private int timer = 0;

				// ############# POWERUP STRIP
				private CCSprite run_indicator;
				public int touchCount;
				public int[] transrunBlocks;
				
				CCSprite[] fielders = new CCSprite[MAX_FIELDERS];
				
				CCLabel lifeLabel;

				
				private CCLabel scoreLabel_6s;
				private CCLabel scoreLabel_4s;
				
				private CCSprite spPlayerShadow; 
								
				Body      batBody;
				CCSprite  bm_base;
				WeldJoint bulletJoint;
			    CCSprite arr_left;
			    CCSprite arr_right;
			    CCSprite coin_bag;
			    CCSprite ingame_help;
			    private CCSprite spSixEffect;
			    private boolean bUseParticleEff;
				private CCSprite spPower;
				private ArrayList<CCSpriteFrame>  sixAnimFrames;
			//#####################################	MENU ITEM ETC.
			private CCMenuItemSprite sound;
			private CCLayer panningLayer;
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
		private int tagBlastPE;
		private CCLabel pointValueLabel;
		
		final static int Z_ORDER_PICKUPTEXT=201;
		 final static int PTM_RATIO = 32;
		final static int CATEGORY_NONE= 0;
		/**
		 * Collision category bits for Box2D fixture filtering. PLAYER through FIELDERS each use a
		 * single distinct bit.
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
	  * Given in metres. playerJoints divides it by nothing further and uses it directly as an
	  * anchor y value.
	  */
	 private static final float PLAYER_BASE_Y = GetPVal(0.875f);
	 private static final float LEFT_LEG_POS_X = GetPVal(30f);
	 private static final float RIGHT_LEG_POS_X = GetPVal(90f);
	 final static int Z_ORDER_PITCH=1;
	 final static int Z_ORDER_PLAYER=3;
	 final static int Z_ORDER_FIELDERS=6;
	 final static int Z_ORDER_BALL=20;
	 final static int Z_ORDER_HUD=21;

	final static int STUMP_START_X =25;
	/**
	 * Converts the base height back to pixels at 32 per metre. The int cast truncates, and then 2
	 * pixels are subtracted.
	 */
	final static int STUMP_START_Y = (int) (PLAYER_BASE_Y*32) -2;
}
