package com.evsabex.BoxCricket;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.Iterator;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameLayer extends CCLayer
{
	World world;
	Body groundBody;
	CCSprite background;
	CCSprite upper_net;
	MyBall currentBall;
	
	
	/**
	 * The ground edge and the stump row both derive from this height, so changing it moves both
	 * together.
	 */
	private static final float PLAYER_BASE_Y = GetPVal(0.875f);
	/**
	 * The physics height converted to points at 32 per unit, less 2 points, so the stumps sit
	 * slightly below the ground line.
	 */
	static final int STUMP_START_Y = (int)(PLAYER_BASE_Y * 32) - 2;
	
	CCSprite stumpLeft;
	CCSprite stumpMiddle;
	CCSprite stumpRight;
	
	public boolean bGamePaused;
	
	
	InningsData currentInnings = new InningsData();
	
	ArrayList<MyBall> otherBalls = new ArrayList<MyBall>();
	
	private int timer =  0;
	
	private boolean isFirstBallofInning = true;
	
	 
		
	
	public void updateRunLabel(int run,int status){}
	

	
	/**
	 * Removal is done in a second pass because removing from otherBalls while walking it by index
	 * would skip elements.
	 */
	public void removeOtherBalls()
	{
		ArrayList<MyBall> removeballs = new ArrayList<MyBall>();
		int len = otherBalls.size();
		for(int i = 0 ; i < len; i++)
		{
			MyBall b = otherBalls.get(i);
			// Status 7 is set in calculationsEveryFrame once a ball leaves the visible x range.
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
	 * Bodies and sprites are destroyed, but the balls stay in otherBalls.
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
	 * Clears the sprite, shadow and body together so none of them stay behind the others, then
	 * sets the shot fields back to zero or -1.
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
		myball.status = 0;
	}
	
	
	public void setupGround()
	{
		setCurrentStadiumBg();

		BodyDef groundBodyDef =new BodyDef();  
		groundBodyDef.position.set(0, 0);
		groundBody = world.createBody(groundBodyDef);     
		PolygonShape groundBox = new PolygonShape();	
		FixtureDef def = new FixtureDef();
		// A single horizontal edge at the player base height; its x range from -3 to about 21.43
		// units sets how far along the field the ground reaches.
		groundBox.setAsEdge(new Vector2(-0.200f*15,PLAYER_BASE_Y), new Vector2(21.428572f,PLAYER_BASE_Y));
		def.shape=groundBox;
		def.density = 0.0f;
		def.friction = 0.99f;
		// Category 8 with mask 4 means the ground only collides with fixtures in category 4, and
		// group -1 keeps it from colliding with other group -1 fixtures.
		def.filter.categoryBits =8;
		def.filter.maskBits = 4;
		def.filter.groupIndex = -1;
		// The integer 3 marks this fixture as ground for whatever reads fixture user data.
		def.setUserData(3);
		groundBody.createFixture(def);
		
		
		stumpRight = CCSprite.sprite("stump.png", true);
		panningLayer.addChild(stumpRight, 2);
		// The three stumps are placed 5 points apart in x and rise 3 points each, left to right,
		// so they appear slightly staggered.
		stumpRight.setPosition(7*5,STUMP_START_Y + 3 + 3);

		stumpMiddle = CCSprite.sprite("stump.png", true);
		panningLayer.addChild(stumpMiddle, 2);
		stumpMiddle.setPosition(6*5,STUMP_START_Y + 3);

		stumpLeft = CCSprite.sprite("stump.png", true);
		panningLayer.addChild(stumpLeft, 2);
		stumpLeft.setPosition( 5*5 ,STUMP_START_Y);
		// Anchors at the bottom-left corner make each stump stand on its given position rather
		// than be centred on it.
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
		// The second argument lets resting bodies sleep.
		world = new World(gravity, true);	
		world.setContinuousPhysics(true);
		// Forces are cleared by hand in SetSpriteAsPerBodyPosition after all sub-steps.
		world.setAutoClearForces(false);
	}
	
	
	public void SetSpriteAsPerBodyPosition(float delta)
	{
		// The frame time is split into four equal sub-steps so bat contact is checked between
		// steps; a fast ball could otherwise pass through the bat in one large step. With delta
		// 0.016 each sub-step is 0.004.
		final float subdt = delta/4f;
		// The ball count is taken once, so balls added to otherBalls during these sub-steps are
		// not checked until the next frame.
		final int len = otherBalls.size();
		
		// step the world in four sub-steps, checking bat contact after each
		for(int j = 0; j<4 ;j++)
		{	
		world.step(subdt, 4, 1);
		
		for(int i  = 0 ; i < len ; i++)
		{
			MyBall ball = otherBalls.get(i);
			// Balls with status 2 or 7 are not tested against the bat.
			if(ball.status!=2 && ball.status!=7)
			{		 
			check_ball_bat_collision(ball);
			}
		}
				
		
		
		}
		// Auto-clearing is off in setupWorld, so forces stay in place across all four sub-steps
		// and are cleared once here.
		world.clearForces();
        Iterator<Body> b = world.getBodies();

		
		int i = 0;
			// The loop stops at whichever ends first, the body count or the iterator.
			while (i < world.getBodyCount() && b.hasNext())
			{
				Body temp_body = b.next();
                  if(temp_body != null && temp_body.getUserData()!=null )
                  {
                	  CCSprite myActor =(CCSprite)temp_body.getUserData();
                      // Body positions are in physics units and sprites are in points, at 32
                      // points per unit; a body at x 1.5 puts its sprite at x 48.
                      myActor.setPosition(CGPoint.make(temp_body.getPosition().x * 32.0f, temp_body.getPosition().y * 32.0f));
                      // Box2D angles are radians, counter-clockwise; cocos2d rotation is degrees,
                      // clockwise, hence the negation.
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
		
		// While help is shown or the game is paused, neither the physics nor the game logic
		// advances.
		if(!bShowHelp && !bGamePaused)
		{	
		SetSpriteAsPerBodyPosition(delta);
		calculationsEveryFrame( delta);
		}
	}
	
	
	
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
		     // A squared speed of 0.25 or less is a speed of 0.5 or less; this avoids a square
		     // root.
		     if(_ball.body.getLinearVelocity().len2() <=0.25f)
		    	 deletList.add(_ball);
		    }
		    }
		    
			}	
		}	
		
		// Deletion waits until after the scan so otherBalls is not changed while being indexed.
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
			boolean IsLevelClear = CheckLevelClear(); //if all targets are over
            
            // A target of 0 means the level has no ball limit.
            if( ballTarget > 0 ) //if level not infinite
            {
		      //if all targets are over , level is cleared
		     if ( currentInnings.total_balls <= ballTarget && IsLevelClear)
		     {
		    	showPopup(4); //show the over screen
		    	GameManager.playSoundEffect(R.raw.six);
		    	
		    	resetCurrentInningsData(); //reset the innings data
		    	removeRunIndicator();
		    	removeCoinsAndBag();
		    	return;
		     }
		     else  // otherwise over enter upon last ball without clearing level
		     if( currentInnings.total_balls == ballTarget && otherBalls.size()>=0 )
		     {
		    			boolean isBallActive = false;
		    			for( MyBall ball : otherBalls)
		    			{
		    				if(ball.body.getLinearVelocity().Normalize() > 2.0f)
		    				{
		    					isBallActive = true;
		    					break;
		    				}	
		    			}	
		    			
		    			if(!isBallActive)
		    			{ 
		    				showPopup(5);//show the failed screen
		    				GameManager.playSoundEffect(R.raw.out);
		    				resetCurrentInningsData(); //reset the innings data
		    				removeRunIndicator();
		    				removeCoinsAndBag();
		    			}	
		     }		
            }
            else // for forever screen and no targets
            {
            	if(IsLevelClear)
            	{
            		showPopup(4);
            		GameManager.playSoundEffect(R.raw.six);
            		
            		resetCurrentInningsData();
            		removeRunIndicator();
            		removeCoinsAndBag();
            		return;
            	}	
            	
            }
		}	
		
		if(popup_screen_id == 0)
		{	
			if(!waitBallThrow)
			{
				// The timer counts frames, not seconds: 150 frames before the first ball of an
				// innings, 120 before every later one.
				timer++;
			  int timeDelay = 150;
			  
			  if(!isFirstBallofInning)
			  	timeDelay = 120;
			  
			   if(timer >= timeDelay)
			   {
				   if(isFirstBallofInning)
				   {
					  isFirstBallofInning = false; 
				   }
					   
				   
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
					   
					   int bt = ballTarget;
					   // An unlimited target is treated as 9999 balls so the power-ball check
					   // below can still compare against it.
					   if(ballTarget == 0)
						   bt = 9999;
					   if( powerCurrent == powerLevel && powerLevel!=Powerup.No_Power && powereBallPlayed <= 6 && currentInnings.total_balls <= bt )
					   {
							        // After six power balls the power ends and its effect is
							        // undone; before that, each thrown ball is marked as a power
							        // ball.
							        if (powereBallPlayed == 6) 
								   { 
									   powereBallPlayed = 0;
										//stop power effects
										if(powerCurrent == Powerup.No_Stumps)
										{
										   stumpLeft.setVisible(true);
										   stumpMiddle.setVisible(true);
										   stumpRight.setVisible(true);
										}
										else if(powerCurrent==Powerup.Power_Bat)
										{
											CCSprite userData = (CCSprite)batBody.getUserData();
											CCSprite old_sprite = (CCSprite)batBody.getUserData();
											CCSprite body_sprite  = CCSprite.sprite("bat.png", true);		
											panningLayer.addChild(body_sprite,9);
											batBody.setUserData(body_sprite);
											if(old_sprite!=null)
											{ 
												panningLayer.removeChild(old_sprite, true);
											}
											// Runs the physics and sprite sync again so the new
											// bat sprite is placed at the bat body before it is
											// drawn.
											SetSpriteAsPerBodyPosition(delta);
										}
										
									ShowPower();
									
								   }
								   else if( powereBallPlayed <= 6 )
								   {
									 //get set power
									currentBall.IsPowerBall = true;
									 currentBall.ballPower = powerCurrent;
									 powereBallPlayed++;   
								   
								   }
							   }
					   
				   }
				   else
				   {
					   throwBall();
				   }
                 
					   timer = 0;
                   
					    // A frame that throws a ball does no further per-ball checks and does not
					    // remove balls.
					    return;							   
			   }
			}	
			
		 for(int i = 0 ; i < len; i++)
		   {
			 MyBall ball = otherBalls.get(i);
			  if(ball==null)
				  continue;
					  			
					  if(ball.img.getVisible()==false && ball.img.getPosition().x<GetPVal(470))
					  {
						  ball.img.setVisible(true);
					  }
					  // A visible ball left of 0, or any ball right of 480 screen-width units, is
					  // marked 7 for removal.
					  if((ball.img.getVisible()==true && ball.img.getPosition().x<0 || ball.img.getPosition().x> GetPVal(480)))
					  {
						  ball.status = 7;
					  }
					  
					  // Once a ball is left of 440, its mask widens to 30 so it also starts
					  // hitting the run blocks; the flag keeps this from being repeated.
					  if( !ball.isColideWithRun && ball.img.getPosition().x <GetPVal(440))
					  {  
						  Fixture fx = ball.body.getFixtureList().get(0);
						  Filter filter = (Filter)fx.getFilterData();
						  filter.maskBits = 30;
						  fx.setFilterData(filter); 
						  ball.isColideWithRun = true;
					  }	  
					  
		if(check_bowled_wicket(ball))
		{
			return;	  	  			
		}		  	
			
		if( ball.bCollidedWithBat )
		{
			 check_left_right_boundries( ball);
			 // A run value of -1 stops this frame's checks for later balls.
			 if( ball.runs_for_current_shot == -1 )
			 {  	  
				return;
			 } 
			
			// A power is picked up only once, while it is not already the current one.
			if(powerCurrent != powerLevel && CheckBallColideWithPower(ball) )
			{
				StartPowerEffect();
			}
		}  	
			
	   }
		
		removeOtherBalls();

		}
		
	}
	
	public void addCoins(CGPoint p){};
	public void check_coin_collision() {};
	public void removeCoinsAndBag(){};
	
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
	
	
	public void StartPowerEffect()
	{
		powerCurrent = powerLevel;
		if(powerCurrent == Powerup.iBall )
		{	
			// The extra ball only adds to a limited target; an unlimited one stays 0.
			if(ballTarget>0)
				ballTarget++;
			if(GameManager.gameMode == GameManager.GameMode.SuperOver)
				extraBallIndicator.setVisible(true);
								
		}
		else
			if(powerCurrent == Powerup.Shuffler )
				{
					// Shuffles which run value each flap shows; transrunBlocks maps a flap's index
					// in flaps to its new index in _1_2_4_6.
					int[] solutionArray = {0,1,2,3,4,5};
					String[] flaps={"1R","2R","4R","6R","4L","6L"};
					GameManager.shuffleArray(solutionArray);
					transrunBlocks = solutionArray;
					 Iterator<Body> b = world.getBodies();
				        int i = 0;
				        	while (i < world.getBodyCount() && b.hasNext())
				        	{
				        		Body temp_body = b.next();
			        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
				        	  	if(spr!=null)
			        	  		{
			        	  		Object userdata = spr.getUserData();
			        	  		if(userdata!=null && (userdata.toString().equals("1R") || userdata.toString().equals("2R") || userdata.toString().equals("4R") || userdata.toString().equals("6R") || userdata.toString().equals("4L") || userdata.toString().equals("6L") ))
			        	  		{
			        	  			int k=0;
			        	  			for(k=0;k<flaps.length;k++)
			        	  			{
			        	  				if(flaps[k].equalsIgnoreCase(userdata.toString()))
			        	  					break;
			        	  			}
			        	  			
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
			        	  		
			        	  		// For example, if the flap "2R" has index 1 and transrunBlocks[1]
			        	  		// is 3, the new sprite shows 6 on the right side.
			        	  		String fName = _1_2_4_6[ transrunBlocks[k] ]+side+flappostFix;
			        	  		
			        		  	CGPoint pos = spr.getPosition();
			        	  		// Every flap replacement keeps the old position, colour, scale and
			        	  		// flap name and points the body at the new sprite, so later checks
			        	  		// by name still work.
			        	  		spr.removeFromParentAndCleanup(true);
			        	  		spr = CCSprite.sprite(fName, true);
			        	  		spr.setPosition(pos);
			        	  		spr.setColor(flapInitClr);
			        	  		panningLayer.addChild(spr,50);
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
					currentInnings.life++;
					lifeLabel.setString(""+currentInnings.life);
				}
				else
				if(powerCurrent == Powerup.No_Stumps )
				{
						stumpLeft.setVisible(false);
						stumpMiddle.setVisible(false);
						stumpRight.setVisible(false);	
				}
				else
				if(powerCurrent == Powerup.FLAP_CHANGE )
				{	

					Iterator<Body> b = world.getBodies();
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
	        	  			// Only 1R and 2R change here, to 4 and 6; their flap names stay the
	        	  			// same.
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
						
						 Iterator<Body> b = world.getBodies();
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
							 Iterator<Body> b = world.getBodies();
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
								// One flap type is chosen at random and all flaps of that type are
								// faded and given mask 0, so nothing collides with them.
								randomizerFlap = flaps[GameManager.getNewRandomNumber(6)];
								
								 Iterator<Body> b = world.getBodies();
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
										Iterator<Body> b = world.getBodies();
								        int i = 0;
								        	while (i < world.getBodyCount() && b.hasNext())
								        	{
						        	  		Body temp_body = b.next();
						        	  		CCSprite spr = (CCSprite)temp_body.getUserData();
						        	  		if(spr!=null)
						        	  		{
						        	  		Object userdata = spr.getUserData();
						        	  		// Hides every run flap and the "H" block by fading
						        	  		// them and clearing their masks.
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
				
				
		GameManager.playSoundEffect(R.raw.pickup);
		HidePower();
		ShowPowerText();
	}
	
	
	int ballTarget = 0;
	public enum Powerup
	{
		No_Power,
		No_Stumps,
		Double_Run_For_Six_Balls, //Six Six
		Power_Bat, //Double Bat
		Slow_Balls,
		FLAP_HIDE,
		FOUR_TIMES_RUNS, // 4x4
		FLAP_CHANGE,
		Four_Rain,
		Six_Rain,
		Randomiser,
		One_Up,
		Shuffler,
		SIX_TIMES_RUNS, // 6x6
		iBall
	}
	
	
	Powerup powerLevel;
	Powerup powerCurrent;
	String randomizerFlap ;
	
	private int powereBallPlayed;

	public void setCurrentStadiumBg()
	{
		int curr_staduim = GameManager.curr_staduim;
		
		float start_x = screenSize.width/2;
		
		background.setPosition(start_x,background.getContentSize().height/2);
		addChild(background,0,1100);
	
		
		if(GameManager.gameMode == GameManager.GameMode.NetPractice)
		{
		upper_net.setPosition(start_x,320-upper_net.getContentSize().height/2);
		addChild(upper_net,0);
		}
	}
	
	ccColor3B flapInitClr;
	String flappostFix = "";
	
	boolean bShowHelp = false;
	CCSprite extraBallIndicator;

	 public int popup_screen_id ;
	private boolean waitBallThrow;
	private CCSprite spPower;
	Body batBody;
	CGSize screenSize = CCDirector.sharedDirector().winSize();
	private CCLayer panningLayer;
	
	CCLabel lifeLabel;
	
	public int[] transrunBlocks;

}
