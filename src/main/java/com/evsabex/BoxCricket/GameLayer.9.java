package com.evsabex.BoxCricket;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.text.DecimalFormat;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameLayer extends CCLayer
{	
	
	private boolean waitBallThrow;
	private CCSprite run_indicator;

	public boolean bGamePaused;
	
	int scoreTarget;
	
	private CCLabel scoreLabel_6s;
	private CCLabel scoreLabel_4s;
	
	World world;
	Body groundBody;

	MouseJoint mouseJoint;
	Body mouseTarget;
	
	public int popup_screen_id;
	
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
	}
	
	Powerup powerCurrent;
	
	CGSize screenSize = CCDirector.sharedDirector().winSize();
	
	private CCLabel pointValueLabel;
	
	CCSprite stumpLeft;
	CCSprite stumpRight;
	CCSprite stumpMiddle;
	
	CCSequence tintAction = CCSequence.actions(CCTintTo.action(0.2f, ccColor3B.ccGREEN),CCTintTo.action(0.2f, ccColor3B.ccWHITE));
	
	CCSprite popupTransBg;
	
	String special_image_postfix = "_v.png";
	
	CCLabel runLabel;
	
	CCLabel highscoreLabel;
	
	private CCMenuItemSprite pause;
	private CCMenuItemSprite sound;
	
	CCMenuItemSprite mitem_sound;
	
	private CCLayer panningLayer;
	
	CCLayer popupLayer;
	
	int showHelpId = 1;
	
	boolean bShowHelp = false;
		
	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{	
		// While help is on screen, any touch only closes it; showHelpId 1 selects the in-game
		// help, any other value the level info.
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

			CGPoint location_screen = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
			
			// 32 pixels per physics world unit
			Vector2 location_world = new Vector2(location_screen.x / 32.0f, location_screen.y / 32.0f);
			
			if(!bGamePaused)
			{
				// Setup Mouse Joint
				MouseJointDef md = new MouseJointDef();
				md.bodyA = groundBody;
				md.bodyB = mouseTarget;
				md.target.set(location_world.x, location_world.y);
				// maxForce caps how hard the drag pulls mouseTarget, so a fast swipe cannot
				// accelerate it without limit.
				md.collideConnected = true;
				md.maxForce = 180f;
				
				mouseJoint = (MouseJoint)world.createJoint(md);
				
				// A sleeping body ignores the joint until it is woken, so the drag would have no
				// effect.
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
			
			mouseJoint.setTarget(location_world);
		}
	
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Destroy when finished
		if (mouseJoint != null) {
			// The joint is destroyed before the field is cleared, so the next touch can make a
			// fresh one.
			world.destroyJoint(mouseJoint);
			mouseJoint = null;
		}
		
		return true;
	}
	
	private float CC_DEGREES_TO_RADIANS(int angle)
	{
		return (float) Math.toRadians(angle);
	}
	
	InningsData currentInnings = new InningsData();
	
	int runTarget;
	int sixTarget;
	int fourTarget;
	
	int ballTarget;
	
	public void calculate_run(MyBall ball)
	{
		if(ball.body != null)
		{
			// Only one multiplier applies per shot, taken in this order; a 4 under FOUR_TIMES_RUNS
			// adds 16 runs.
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
			
			// Each milestone flag is set once per innings and never cleared here.
			if(!currentInnings.bFiftyDone && currentInnings.total_runs >= 50)
			{
				currentInnings.bFiftyDone = true;
			}
			
			if(!currentInnings.bHundredDone && currentInnings.total_runs >= 100)
			{
				currentInnings.bHundredDone = true;
			}
			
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
				
				// The indicator is clamped between its half height and the screen top minus 22
				// points, then scaled by 0.7.
				if(pos_y > GetPVal(screenSize.height) - run_indicator.getContentSize().height/2 - 22)
				{
					pos_y = GetPVal(screenSize.height) - run_indicator.getContentSize().height/2 - 22;
				}
				
				if(pos_y <= run_indicator.getContentSize().height/2)
				{
					pos_y = run_indicator.getContentSize().height/2;
				}
				
				pos_y *= 0.7f;
				
				// Balls at or left of x 126 put the indicator at the left edge with a 22-point
				// margin; the rest put it at the right edge.
				if(ball.body.getPosition().x * 32.0f <= GetPVal(126))
				{
					run_indicator.setPosition(run_indicator.getContentSize().width/2 + 22, pos_y);
				}
				else
				{
					run_indicator.setPosition(screenSize.width - run_indicator.getContentSize().width/2 - 22, pos_y);
				}
				
				// The old indicator was removed above, so only one stays on screen; it is hidden
				// unless the mode is NetPractice, which fixes it at (248, 132).
				addChild(run_indicator, 11);
				
				run_indicator.setVisible(false);
				
				if(GameManager.gameMode == GameManager.GameMode.NetPractice)
				{
					run_indicator.setVisible(true);
					run_indicator.setPosition(248, 132);
				}
				
				CCCallFunc callupdateScore = CCCallFunc.action(this, "updateScorePanel");
				CCFadeOut fadeAction = CCFadeOut.action_3(0.6f);
				
				// updateScorePanel runs after the pulse and hides the indicator before the fade
				// begins.
				CCSequence scaleAction = CCSequence.actions(CCScaleTo.action(0.2f, 1.15f), CCScaleTo.action(0.2f, 1.0f), callupdateScore, fadeAction);
				
				run_indicator.runAction(scaleAction);
			}
		}
	}
	
	public void updatewithTint(CCLabel sl,int val)
	{
		if(sl!=null)
		{
			// getString must hold a plain integer, or parseInt throws; the tint runs only when the
			// value actually changes.
			if(Integer.parseInt(sl.getString()) != val)
			{
				sl.setString(""+val);
				
				sl.runAction(tintAction);
			}
		}
	}
	
	
	public void updateScorePanel()
	{
		
		if(run_indicator!=null)
		run_indicator.setVisible(false);
		
		runLabel.setString(String.format("%d",currentInnings.total_runs));
		// The shared tintAction object is run on each label that changes, here and in
		// updatewithTint.
		runLabel.runAction(tintAction);
		
		
		if(GameManager.gameMode == GameManager.GameMode.Contest || GameManager.gameMode == GameManager.GameMode.NetPractice)
		{
			updatewithTint(scoreLabel_6s, currentInnings.total_sixs);
			updatewithTint(scoreLabel_4s, currentInnings.total_fours);
		}
		else if(GameManager.gameMode == GameManager.GameMode.Challange)
		{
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
	
	public void popupShowAnimationOver()
	{
		// Pausing the director stops scheduled actions, so the hide path has to resume it, as the
		// default branch of popupHideAnimationOver and gotoExit do.
		CCDirector.sharedDirector().pause();
		
		((BoxCricketActivity) GameManager.getCntx()).ShowHideInterstitialAd(true);
	}
	
	private int GetScore(int runs, int balls)
	{
		int score = 0;
		
		try {
			// Score is strike rate times runs, so 30 runs off 20 balls gives 150 * 30 = 4500; with
			// zero balls it is 0.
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
			// Truncating to int drops the fraction, so 7 runs off 3 balls gives 233, not 233.33;
			// with zero balls the rate stays 0.
			fStrikeRate = (int) ((runs / (balls * 1.0f)) * 100);
		}
			
		return fStrikeRate;
	}
	
	public  void showPopup(int _popup_screen_id)
	{
		// A popup opens only while none is showing; popupHideAnimationOver sets the id back to 0,
		// and until then further calls are ignored.
		if(popup_screen_id == 0)
		{
			popup_screen_id = _popup_screen_id;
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
			
			popupLayer = CCLayer.node_2();
			
			addChild(popupLayer, 15);
			
			popupTransBg = CCSprite.sprite("popup bg" + ".png");
			addChild(popupTransBg);
			
			popupTransBg.setPosition(screenSize.width/2, screenSize.height/2);
			
			CCSprite popupBg = null;
			CCMenuItemSprite m_Replay = null;
			
			// The enum constant is reached through the static field gameMode, which works the same
			// as naming GameManager.GameMode.Contest.
			if(GameManager.gameMode == GameManager.gameMode.Contest)
			{
				if(popup_screen_id==1)
				{
					popupBg = CCSprite.sprite((String) ("current-score" + special_image_postfix));
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite((String) (("current-score" + "-play-button" + special_image_postfix)), true), CCSprite.sprite((String) (("current-score" + "-play-button-up" + special_image_postfix)), true), this, "resumeGame");
				}
				else
				{				
					popupBg = CCSprite.sprite((String) (("you-are-out" + special_image_postfix)));
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite((String) (("reset" + special_image_postfix)), true), CCSprite.sprite((String) (("reset" + "_up" + special_image_postfix)), true), this, "resumeGame");
				}
			}
			else
			{				
				if(popup_screen_id == 1)
				{
					popupBg = CCSprite.sprite((String) (("popup" + special_image_postfix)));
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite((String) (("current-score" + "-play-button" + special_image_postfix)), true), CCSprite.sprite((String) (("current-score" + "-play-button-up" + special_image_postfix)), true), this, "resumeGame");
				}
				else if(popup_screen_id == 5)
				{
					popupBg = CCSprite.sprite((String) (("popup" + special_image_postfix)));
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite((String) (("reset" + special_image_postfix)), true), CCSprite.sprite((String) (("reset" + "_up" + special_image_postfix)), true), this, "resumeGame");
				}
				else 
				{
					popupBg = CCSprite.sprite((String) (("inGameSuccess" + special_image_postfix)));
					m_Replay = CCMenuItemSprite.item(CCSprite.sprite((String) (("back" + special_image_postfix)), true), CCSprite.sprite((String) (("backmouseover" + special_image_postfix)), true), this, "resumeGame");
				}
			}
			
			popupLayer.addChild(popupBg);
			
			popupBg.setPosition(screenSize.width/2, screenSize.height/2);
				

			CCMenuItemSprite m_Home = CCMenuItemSprite.item(CCSprite.sprite((String) (("home" + special_image_postfix)), true), CCSprite.sprite((String) (("home" + "_up" + special_image_postfix)), true), this, "gotoExit");
			
			sound = CCMenuItemSprite.item(CCSprite.sprite((String) (("sound-on" + special_image_postfix)), true), CCSprite.sprite((String) (("sound-on"  + special_image_postfix)), true), this, "Sound_on_off_fun");
			
			if(GameManager.bSound)
			{
				sound.setNormalImage(CCSprite.sprite((String) (("sound-on" + special_image_postfix)), true));
			}
			else
			{
				sound.setNormalImage(CCSprite.sprite((String) (("sound-off" + special_image_postfix)), true));
			}
			
			CCMenu menu = CCMenu.menu(m_Replay, m_Home, sound);
			menu.alignItemsHorizontally(30.0f);
			
			menu.setPosition(popupBg.getPosition().x, popupBg.getPosition().y-50);
			
			popupLayer.addChild(menu);
			
			if(GameManager.gameMode == GameManager.gameMode.Contest)
			{
				if(popup_screen_id == 2|| popup_screen_id == 3 || popup_screen_id == 1)
				{
					DecimalFormat df = new DecimalFormat("0");
					
					
					int totalscore = GetScore(currentInnings.total_runs, currentInnings.total_balls);
					String strikerate = df.format(GetStrikeRate(currentInnings.total_runs, currentInnings.total_balls));
				
					
					
					 if(popup_screen_id == 2 || popup_screen_id == 3)
					 {
						 int score = GetScore(currentInnings.total_runs, currentInnings.total_balls);

						// The best score is compared and stored as total runs, but total_poins
						// stores the derived score, so the two saved values measure different
						// things.
						if(currentInnings.total_runs > GameManager.highscore)
						{
							
							GameManager.highscore = currentInnings.total_runs;
							GameManager.total_poins = score;
				
							GameManager.saveGameData();
							
							highscoreLabel.setString(String.format("Best %d",currentInnings.total_runs));

							// bHighScoreDone keeps the high-score sound to once per innings, even
							// when several popups pass the old best.
							if(currentInnings.bHighScoreDone == false)
							{
								GameManager.playSoundEffect(R.raw.highscore);
								
								currentInnings.bHighScoreDone = true;
							}
								
						}
						
						((BoxCricketActivity) GameManager.getCntx()).submitScore(score, "YOUR_LEADERBOARD_ID");
					 }
					
					CCLabel run;
					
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
				
				if(popup_screen_id==1)
				{
					lblMsg.setString("Game Paused");
				}
				else if (popup_screen_id == 5) 
				{
					if(GameManager.gameMode == GameManager.GameMode.NetPractice)
						lblMsg.setString("You are out!");
					else
						lblMsg.setString("Level Failed!");
				}
				else 
				{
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
					if(popup_screen_id==5)
					{
						lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 30);
					}
					else
					{
						lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 17);
					}
					
				}
				
				if(popup_screen_id==1)
					if(GameManager.gameMode == GameManager.GameMode.Challange || GameManager.gameMode == GameManager.GameMode.SuperOver)
					{
						lblMsg.setPosition(popupBg.getPosition().x, popupBg.getPosition().y + 25);
					}
				
				lblMsg.setColor(ccColor3B.ccBLACK);
				popupLayer.addChild(lblMsg);

			}
			
	
			popupLayer.setPosition(0,200);
			

			// The layer starts 200 points above its rest position and slides down over 0.5 s; only
			// when the slide ends does popupShowAnimationOver pause the director, so pausing
			// earlier would freeze the slide.
			popupLayer.runAction(CCSequence.actions(CCMoveTo.action(0.5f, CGPoint.make(0, 0)), CCCallFunc.action(this, "popupShowAnimationOver")));
		}
	}
	
	public void Sound_on_off_fun(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		if(GameManager.bSound ==false)
		{
			GameManager.bSound  = true;
			GameManager.playMusic(R.raw.menu_music);
			sound.setNormalImage(CCSprite.sprite((String) (("sound-on" + special_image_postfix)), true));
		}
		else
		{
			GameManager.bSound  = false;
			GameManager.stopMusic();
			sound.setNormalImage(CCSprite.sprite((String) (("sound-off" + special_image_postfix)), true));
		}
	}
	
	public void gotoExit(Object pSender)
	{
		// A Challange level left from the success popup is marked cleared here too, since leaving
		// skips popupHideAnimationOver.
		if(popup_screen_id==4 && GameManager.gameMode == GameManager.GameMode.Challange)
		{
			GameManager.setGameDataInt("levelno-"+GameManager.gameMode + "-" + GameManager.CurrentLevel, 1);
		}
		
		// The director was paused when the popup finished sliding in, so it is resumed before
		// switching state.
		CCDirector.sharedDirector().resume();
		
		GameManager.switchState(1);
	}
	
	public void gotoMenu(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		hidePopup();
		GameManager.switchState(1);
	}
	
	public void toggle_sound(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		if(GameManager.bSound ==false)
		{
			GameManager.bSound  = true;
			GameManager.playMusic(R.raw.menu_music);
			mitem_sound.setNormalImage(CCSprite.sprite((String) "btn_sound_on.png", true));
		}
		else
		{
			GameManager.bSound  = false;
			GameManager.stopMusic();
			mitem_sound.setNormalImage(CCSprite.sprite((String) "btn_sound_off.png", true));
		}
	}
	
	public void resumeGame(Object pSender)
	{
		GameManager.playSoundEffect(R.raw.btn_click);
		
		hidePopup();
	}
	
	public void popupHideAnimationOver()
	{
		
		popupLayer.removeFromParentAndCleanup(true);
		popupLayer = null;
		
		popupTransBg.removeFromParentAndCleanup(true);
		popupTransBg = null;
		
		
		// The popup id decides what happens on close: 2 and 3 reset the innings and then call
		// doreset, 4 records the level as cleared and switches state, 5 resets at once, and any
		// other id just unpauses play.
		if(popup_screen_id==2)
		{
			stumpLeft.setRotation(0.0f);
			stumpMiddle.setRotation(0.0f);
			stumpRight.setRotation(0.0f);
			
			resetCurrentInningsData();
			
			
			// doreset is called through a zero-length delay, so it runs as an action on stumpRight
			// rather than inside this callback.
			stumpRight.runAction(CCSequence.actions(CCDelayTime.action_3(0.0f), CCCallFunc.action(this, "doreset")));
			
		}
		else if(popup_screen_id==3)
		{
			
			
			resetCurrentInningsData();
			
			// The panning layer slides back to the origin over one second before doreset runs, so
			// the reset starts from an unpanned view.
			panningLayer.runAction(CCSequence.actions(CCMoveTo.action(1.0f, CGPoint.make(0, 0)),CCDelayTime.action_3(0.0f), CCCallFunc.action(this, "doreset")));
		}
		else if(popup_screen_id == 4)
		{
			if(GameManager.gameMode == GameManager.GameMode.Challange)
			{
				GameManager.setGameDataInt("levelno-"+GameManager.gameMode + "-" + GameManager.CurrentLevel , 1);
				
				GameManager.switchState(6);
			}
			else if(GameManager.gameMode == GameManager.GameMode.SuperOver)
			{
				GameManager.setGameDataInt("levelno-"+GameManager.GameMode.SuperOver + "-" + GameManager.CurrentLevel , 1);
				
				GameManager.switchState(7);
			}
				
		}
		else if(popup_screen_id==5)
		{
			stumpLeft.setRotation(0.0f);
			stumpMiddle.setRotation(0.0f);
			stumpRight.setRotation(0.0f);
			
			resetCurrentInningsData();
			
			doreset();
			
		}
		else
		{
			bGamePaused = false;
			
			CCDirector.sharedDirector().resume();
		}
		// Clearing the id last lets the branches above still read which popup was closed, and lets
		// showPopup open the next one.
		popup_screen_id = 0;
	}
	
}
