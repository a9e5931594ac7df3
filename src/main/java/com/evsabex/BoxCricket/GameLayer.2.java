package com.evsabex.BoxCricket;

import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GameLayer extends CCLayer {

	public static float FIXED_TIMESTEP = 1.0f / 60.0f;
	public static float MINIMUM_TIMESTEP = 1.0f / 600.0f;
	public static int VELOCITY_ITERATIONS = 8;
	public static int POSITION_ITERATIONS = 1;
	public static float MAXIMUM_NUMBER_OF_STEPS = 25;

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
	String special_image_postfix = "_v.png";

	int playerSkinIndex = 0;

	CCSprite background, bm_base;

	MyBall currentBall;

	CGSize screenSize = CCDirector.sharedDirector().winSize();

	InningsData currentInnings = new InningsData();

	public CCAnimation netAnimation;
	CCSprite upper_net;

	private final int NOT_FIRST_BALL_DELAY = 120;

	private final int BAG_Z_INDEX = 1;
	private final int TOTAL_POWER_BALL = 6;
	private int powereBallPlayed = 0;
	private final float BAG_POSITION_X = GetPVal(400);
	private final float BAG_POSITION_Y = GetPVal(220);
	final float SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION = GetPVal(100);
	final float SOUND_MENU_OFFSET_X_RIGHT_TOP_POSITION = GetPVal(65);

	int runTarget = 0;
	int sixTarget = 0;
	int fourTarget = 0;
	int ballTarget = 0;
	int scoreTarget = 0;
	int wicketTarget = 0;
	Powerup powerLevel = Powerup.No_Power;

	int runCurrent = 0;
	int sixCurrent = 0;
	int fourCurrent = 0;
	int ballCurrent = 0;
	int scoreCurrent = 0;
	int wicketCurrent = 0;
	Powerup powerCurrent = Powerup.No_Power;
	String randomizerFlap = "";

	public int touchCount = 0;
	public int[] transrunBlocks = new int[1];
	private int tagBlastPE = 9999;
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

	final int TAG_FACE_NORMAL = 0;
	final int TAG_FACE_SMILE = 1;
	final int TAG_FACE_ANGRY = 2;
	final int TAG_FACE_MISS = 3;
	final int TAG_FACE_BLINK = 4;

	private CCSprite spPlayerShadow;
	private CCLayer panningLayer;

	// Converts a design-space value to the 0.7-scaled panning layer space.
	public static float GetPVal(float value) {
		// Dividing by 0.7 cancels the 0.7 scale set on panningLayer, so a design value like 400
		// becomes about 571 inside the layer and shows at 400 on screen.
		return value / 0.7f;
	}

	protected GameLayer() {
		GameManager.current_state = 4;
		((BoxCricketActivity) GameManager.getCntx()).ShowHideAds(true);
		this.setIsTouchEnabled(true);
		this.init();
	}

	protected GameLayer(int level) {
		GameManager.current_state = 4;
		((BoxCricketActivity) GameManager.getCntx()).ShowHideAds(true);
		this.init();

		if (GameManager.gameMode == GameManager.GameMode.Challange) {
			// Only the level-taking constructor advances CurrentLevel, and only in Challange mode;
			// every call raises it by one.
			GameManager.CurrentLevel = GameManager.CurrentLevel + 1;
		}

	}

	public void afterStep() {
		calculationsEveryFrame(1.0f);
	}

	// Advances the physics world in fixed sub-steps, folding a tiny remainder into the last step.
	public void step(float dt) {
		// Splits dt into sub-steps of at most FIXED_TIMESTEP; e.g. dt = 0.04 gives 1/60, 1/60,
		// then about 0.0067, while a leftover below MINIMUM_TIMESTEP is added to the previous step
		// instead of becoming its own tiny step.
		float frameTime = dt;

		int numberOfSteps = 0;
		// The cap of 25 steps bounds work after a long stall; any time beyond 25 * 1/60 (about
		// 0.42 s) is dropped rather than simulated, and a dt of zero or less runs no step.
		while (frameTime > 0.0 && numberOfSteps < MAXIMUM_NUMBER_OF_STEPS) {
			float deltaTime = Math.min(frameTime, FIXED_TIMESTEP);
			frameTime -= deltaTime;
			if (frameTime < MINIMUM_TIMESTEP) {
				deltaTime += frameTime;
				frameTime = 0.0f;
			}
			world.step(deltaTime, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
			numberOfSteps++;
			// Per-frame calculations run once after every sub-step, so they may run several times
			// in one call to step.
			afterStep();
		}

		// Forces are cleared once after all sub-steps, so a force applied before step acts on
		// every sub-step of this call.
		world.clearForces();
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new GameLayer();
		scene.addChild(layer);
		return scene;
	}

	public void GroundSelection(Object sender) {
		GameManager.playSoundEffect(R.raw.btn_click);
		CCNode node = (CCNode) sender;
		
		// The sender's user data must be a CCSprite; it becomes the background before init runs
		// again, though each mode branch in init replaces background.
		background = (CCSprite) node.getUserData();
		removeChildByTag(1, true);
		init();
	}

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

		// Opacity on the base is set after its children are attached.
		bm_base.setOpacity(120);

	}

	public void init() {
		this.setIsTouchEnabled(true);
		screenSize = CCDirector.sharedDirector().winSize();
		
		// The ".png" postfix applies to Contest and NetPractice; the default branch overrides it
		// with "_v.png".
		special_image_postfix = ".png";

		if (GameManager.gameMode == GameManager.GameMode.Contest) {
			background = CCSprite.sprite("bg_town.png");
			playerSkinIndex = 2;
		} else if (GameManager.gameMode == GameManager.GameMode.NetPractice) {
			background = CCSprite.sprite("bg_netpractice.png");
			upper_net = CCSprite.sprite("net_anim_1.png", true);
			ArrayList<CCSpriteFrame> frames = new ArrayList<CCSpriteFrame>();
			for (int i = 1; i <= 4; i++) {
				CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache()
						.spriteFrameByName("net_anim_" + i + ".png");
				frames.add(frame);
			}

			// Frame 1 is appended again after frames 1 to 4, so the net animation ends on its
			// resting frame.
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

		panningLayer = CCLayer.node();

		addChild(panningLayer, 10);

		// The scale must stay in step with the 0.7 divisor in GetPVal.
		panningLayer.setScale(0.7f);
		panningLayer.setPosition(0, 0);
		panningLayer.setAnchorPoint(0, 0);

		// Level setup runs before the physics world, ground and player are created, and
		// resetBallData needs the new ball, so this order matters.
		LevelSetup();
		setupWorld();
		setupGround();
		
		DrawRunRight();

		currentBall = new MyBall();
		resetBallData(currentBall);
		spPlayerShadow = CCSprite.sprite("shadow.png", true);

		panningLayer.addChild(spPlayerShadow);
	
		createPlayer();
		schedule("SetSpriteAsPerBodyPosition");
		resetVariables();
		drawScoreBoard();
		CreateSixRunEffect();

		// This works out to x = 0, leaving the panning layer unshifted.
		panningLayer.setPosition(-screenSize.width * 1 + screenSize.width, 0);

		currentInnings.current_coin_bag = 1;
		ShowPower();

		showIngameHelp();
	}
}
