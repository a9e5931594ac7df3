package com.evsabex.BoxCricket;

import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.particlesystem.CCParticleFireworks;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameLayer extends CCLayer
{
	CCSprite ingame_help;
	private int tagBlastPE;
	private boolean bUseParticleEff;
	
	public CCAnimation sixAnimation;
	private ArrayList<CCSpriteFrame> sixAnimFrames;
	private CCSprite spSixEffect;
	private CCLayer panningLayer;
	World world;
	CGSize screenSize = CCDirector.sharedDirector().winSize();
		
	public enum Powerup{No_Power, No_Stumps, Double_Run_For_Six_Balls, Power_Bat, Slow_Balls, FLAP_HIDE, FOUR_TIMES_RUNS, FLAP_CHANGE, Four_Rain, Six_Rain, Randomiser, One_Up, Shuffler ,SIX_TIMES_RUNS, iBall};
	ArrayList<Integer>	superOverBallTargets = new ArrayList<Integer>();
	
	Powerup availablePower[];
	CCSprite[] ballIndicators = new CCSprite[6];
	CCSprite extraBallIndicator;
	
	int showHelpId = 1;

	int runTarget;
	int fourTarget;
	int sixTarget;
	int scoreTarget;
	int wicketTarget;
	int ballTarget;
	
	private void CreateSixRunEffect()
	{
		// With particle effects on, no sprite animation is built. spSixEffect and sixAnimation
		// then stay null, and showBlast takes the particle branch.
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
	private CCAnimation blastAnimation;
	private CCSprite spBlast;
	private ArrayList<CCSpriteFrame> blastAnimFrames;	
	
	private void CreateBallBlastAnimation()
	{
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("ball_blast_anim.plist");
		CCSpriteSheet ballBlastSheet = CCSpriteSheet.spriteSheet("ball_blast_anim.png");
		spBlast = CCSprite.sprite("blast_05.png", true);
		
		ballBlastSheet.addChild(spBlast);
		// The blast sheet is added to panningLayer rather than this layer, so it scrolls with the
		// playfield. This means panningLayer has to be set before this method is called.
		panningLayer.addChild(ballBlastSheet);
		
		// build the animation from the sheet's frames, in reverse order
		blastAnimFrames = new ArrayList<CCSpriteFrame>();
		// The frames are added from blast_05 down to blast_01, so the blast animation plays in
		// reverse frame order.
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
		showPopup(1);		
	}
	public void showBlast()
	{
		if(!bUseParticleEff)
		{
			spSixEffect.setPosition(240, 160);
			spSixEffect.setVisible(true);
			// This plays for 0.4 s, holds for 0.3 s, and then calls CallSixEffectEnded by name;
			// that method must exist on this class for the callback to fire.
			spSixEffect.runAction(CCSequence.actions(CCAnimate.action(0.4f, sixAnimation, false),
												CCDelayTime.action_3(0.3f),
												CCCallFuncN.action_2(this, "CallSixEffectEnded")));		
		}
		else
		{
			// Any firework emitter still under tagBlastPE is removed first, so repeated sixes
			// never stack more than one emitter.
			CCParticleSystem emitter_old = (CCParticleSystem)getChildByTag(tagBlastPE);
			if(emitter_old != null)
			{
				emitter_old.removeFromParentAndCleanup(false);
			}
			CCParticleSystem emitter = CCParticleFireworks.node_2();
			this.addChild(emitter, 15,tagBlastPE);
			emitter.setPosition(240, 130);
			emitter.setDuration(0.2f);
			emitter.setSpeed(150);
			// The emitter runs for 0.2 s and removes itself once finished, so no end callback is
			// needed on this path.
			emitter.setAutoRemoveOnFinish(true);
		}
	}
	
	public void blastEffectEnded(Object sender){
		CCParticleSystem emitter_old = (CCParticleSystem)getChildByTag(tagBlastPE);
		if(emitter_old != null)
		{
			emitter_old.removeFromParentAndCleanup(false);
		}				
	}
	boolean bShowHelp = false;
	private void showIngameHelp(){
		// The help image is chosen by playerSkinIndex, so a file named ingame_help_<index>.png
		// must exist for each skin.
		ingame_help = CCSprite.sprite("ingame_help_" + playerSkinIndex + ".png");
		ingame_help.setPosition(screenSize.width / 2, screenSize.height / 2);
		addChild(ingame_help, 15);
		bShowHelp = true;
		showHelpId = 1;
	}
	public void showLevelInfo()
	{
		changeFaceExp(0);
		// Any earlier popup and its backdrop are removed before a new popup is built, so only one
		// popup layer exists at a time.
		if(popupLayer != null){
			popupLayer.removeFromParentAndCleanup(true);
			popupLayer = null;
		}
		if(popupTransBg != null){
			popupTransBg.removeFromParentAndCleanup(true); popupTransBg = null;
		}
		popupLayer = CCLayer.node_2();		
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
		// LevelStr is indexed by CurrentLevel, with column 1 holding the level text. For SuperOver
		// and Contest the text is replaced just below.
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
		// showHelpId 2 marks the level-info popup, while showIngameHelp sets 1 for the help image.
		bShowHelp = true;
		showHelpId = 2;
	}
	
	public void startGame(){
		schedule("tick",0.02f);
		// tick is scheduled at once, but the contact listener is only attached in startGame2,
		// after the 2 s pan to the origin ends. Contacts during the pan are therefore not
		// reported.
		panningLayer.runAction(CCSequence.actions(CCMoveTo.action(2.0f, CGPoint.make(0,0)), CCCallFunc.action(this, "startGame2")));
	}
	public void startGame2(){		
		GameManager.se.setSoundVolume(0.5f);
		
		contactListener = new MyContactListener_Cap();		
		world.setContactListener(contactListener);	
	}
	
	int playerSkinIndex = 0;
	
	MyContactListener_Cap contactListener;
	CCLayer popupLayer;
	String special_image_postfix = "_v.png";
	
	CCSprite popupTransBg;
	
	InningsData currentInnings = new InningsData();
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
			
			
			// CurrentLevel indexes level_by_runs directly, so it must lie in 0..23 here; a higher
			// level throws ArrayIndexOutOfBoundsException.
			int rand = GameManager.CurrentLevel;
			superOverBallTargets.clear();
			for(int i=0; i< level_by_runs[rand].length;i++)
			{
				superOverBallTargets.add(level_by_runs[rand][i]);
			}
			// SuperOver offers only the iBall and Shuffler powerups, whatever the level.
			Powerup arrPower[][] = 
			{
					{Powerup.iBall, Powerup.Shuffler},
			};
			availablePower=arrPower[0];
		
			// The indicators form two rows of three: ball i sits at column i%3 and row i/3, so
			// ball 4 is at (150+45, 180+28) = (195, 208).
			CGPoint startPoint = CGPoint.make(150, 180);
			float xdiff = 45; float ydiff = 28;
			for(int i=0; i< superOverBallTargets.size(); i++)
			{
				CCSprite tick;
				// Indicators are built only once and reused on later calls. Their run labels keep
				// the numbers from the first setup, and only the ring, found by tag 2, is hidden
				// again.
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
        		// This reads ballIndicators[5], so it relies on each pattern row having six
        		// entries; it places the extra ball one column to the right of the sixth.
        		extraBallIndicator.setPosition(ballIndicators[5].getPosition().x + xdiff,ballIndicators[5].getPosition().y);
        		addChild(extraBallIndicator,10);
        	}
        	extraBallIndicator.setVisible(false);
		}
        else if(GameManager.gameMode==GameManager.GameMode.Challange)
		{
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
		
		// The target arrays in Challange mode hold 32 entries, indexed by CurrentLevel 0..31.
		// arrPower is built for the mode but never assigned, because availablePower is taken from
		// arrAvailablePower instead.
		runTarget = RunTargetArr[GameManager.CurrentLevel];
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
	public boolean CheckLevelClear()
	{
		boolean IsRunTargetAchieve = true  ,IsScoreTargetAchieve = true,
				IsWicketTargetAchieve = true, IsFourTargetAchieve = true,
				IsSixTargetAchieve = true;
		
		if(GameManager.gameMode == GameManager.GameMode.Challange)
		{
			// Challenge levels 28, 29 and 30 return early with their own rule, so the shared run,
			// score, wicket, four and six targets below are never checked for them.
			if(GameManager.CurrentLevel == 28){
				return (currentInnings.hat_trik_counter4 == 3);
			}
			if(GameManager.CurrentLevel == 29){
				return (currentInnings.hat_trik_counter6 == 3);
			}
			if(GameManager.CurrentLevel == 30)
			{
				// The ball count must strictly exceed ballTarget; for level 30 that is 120 in
				// BallTargetArr, so 121 balls are needed.
				return (currentInnings.total_balls > ballTarget);
			}
		}
		
		//all modes 
		if(runTarget > 0)
		{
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
				// With a nonzero LevelType, a run target of exactly 150 counts only boundary runs:
				// 10 fours and 15 sixes give 40 + 90 = 130, which is short of 150.
				if(runTarget == 150){
					if(currentInnings.total_fours * 4 + currentInnings.total_sixs * 6 >= 150)
						IsRunTargetAchieve  = true;
					else
						IsRunTargetAchieve  = false;	
				}
				else
				if(runTarget == 100 && ballTarget == 999)
				{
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
			// The wicket check passes only while wickets stay below the target; with every
			// wicketarr entry at 1, a single wicket fails the level.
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
		
		// In SuperOver mode this method always returns false, whatever the targets computed above
		// say.
		if(GameManager.gameMode == GameManager.GameMode.SuperOver)
		{
			return false;
		}
		else{
			return(IsRunTargetAchieve && IsScoreTargetAchieve && IsWicketTargetAchieve && IsFourTargetAchieve && IsSixTargetAchieve);
		}
	}
}
