package com.evsabex.BoxCricket;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Scene layer that builds a jointed ragdoll batsman in a Box2D world and links each body to a
 * sprite on panningLayer. It also handles closing the help and level-info popups before play
 * begins.
 */
public class GameLayer extends CCLayer
{
	public boolean bGamePaused = false;
	
	CCSprite bm_base;
	
	private CCMenuItemSprite pause;		
	
	/**
	 * Added to image base names to pick the variant art, e.g. "pause" becomes "pause_v.png".
	 */
	String special_image_postfix = "_v.png";
	
	/**
	 * Selects the art set and the row of playerJoints used for every joint. It must be set before
	 * createPlayer runs.
	 */
	int playerSkinIndex = 0;
	
	/**
	 * Read once when the layer is built, so later window size changes are not seen here.
	 */
	CGSize screenSize = CCDirector.sharedDirector().winSize();

	private CCLayer panningLayer;	
	
	int showHelpId = 1;
	boolean bShowHelp = false;
	
	// physics bodies
	World world;	
	
	Body mouseTarget; 
	
	Body batBody;
	
	CCLayer popupLayer;
	CCSprite popupTransBg;
	
	CCSprite ingame_help;
	
	Body groundBody;			
	
	final float SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION; 
	
	/**
	 * Ragdoll parts in creation order: 0 torso, 1-2 right leg, 3-4 left leg, 5-6 left arm, 7-8
	 * right arm. The bat is kept separately in batBody.
	 */
	Body[] player_bodies = new Body[9];
	
	/**
	 * Builds the torso first, because every limb method joins onto player_bodies[0]. The limbs
	 * must follow in this order, since drawrighthand joins its last segment to batBody, which
	 * drawlefthand creates.
	 */
	public void createPlayer() {
		PolygonShape  playershape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();

		CGPoint head_position = CGPoint.make(70,100);		
		CGPoint torso_position = CGPoint.make(head_position.x-22, head_position.y-28);
		
		//initializing the state of the body including its position 
		BodyDef body_def_t = new BodyDef (); 
		body_def_t.type=BodyDef.BodyType.DynamicBody; 
		CCSprite sprite = CCSprite.sprite("body_normal_"+playerSkinIndex+".png",
				true);
		
		panningLayer.addChild(sprite,9);
				
		// setAsBox takes half extents in physics units. For example, a 64 x 96 pixel sprite gives
		// a box of 1 x 1.5 units at 32 pixels per unit.
		playershape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);
		fixtureDef.shape   =  playershape; 
		fixtureDef.density = .3f;
		
		fixtureDef.filter.categoryBits = 0x0001;
		// A shared negative group index means these fixtures never collide with one another,
		// whatever their category and mask bits. Neighbouring body parts can therefore overlap at
		// joints without pushing apart.
		fixtureDef.filter.groupIndex = -1;		
		
		// 32 pixels per physics unit
		body_def_t.position.set(torso_position.x/32, torso_position.y/32);			
				
		player_bodies[0] = world.createBody(body_def_t);				
		player_bodies[0].createFixture(fixtureDef);			
		
		// The body keeps its sprite as user data so a per-step update can copy body positions onto
		// the sprites.
		player_bodies[0].setUserData(sprite);		
		
		CCSprite smile = CCSprite.sprite("body_smile_"+playerSkinIndex+".png",
				true);
		CCSprite angry = CCSprite.sprite("body_angry_"+playerSkinIndex+".png",
				true);
		CCSprite miss = CCSprite.sprite("body_miss_"+playerSkinIndex+".png",
				true);
		CCSprite blink = CCSprite.sprite("body_blink_"+playerSkinIndex+".png",
				true);
		
		// Each expression overlay sits at the centre of the body sprite, in the parent's local
		// coordinates, so it covers the neutral face exactly.
		smile.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		angry.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		miss.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		blink.setPosition(sprite.getContentSize().width/2, sprite.getContentSize().height/2);
		
		// The expression overlays are added with integer tags so they can be fetched later and
		// made visible one at a time.
		sprite.addChild(smile, 1, 1);
		sprite.addChild(angry,1,2);
		sprite.addChild(miss,1,3);
		sprite.addChild(blink,2,3);
		
		smile.setVisible(false);
		angry.setVisible(false);
		miss.setVisible(false);
		
		// Two blinks over 0.8 s, then a 4 s pause, repeated forever: a 4.8 s cycle.
		CCSequence seq = CCSequence.actions(
				  CCBlink.action(0.8f, 2),
				  CCDelayTime.action_3(4));
		 
		CCRepeatForever blinking = CCRepeatForever.action(seq);
		blink.runAction(blinking);
				
		// Mass data is recomputed whenever a fixture is created, so this override must come after
		// createFixture. 5/16 unit is 10 pixels at 32 pixels per unit, which moves the centre of
		// mass right and down from the box centre.
		MassData  m=player_bodies[0].getMassData();      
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
	 * Builds a two-segment leg hanging from the torso and pins its lower segment to groundBody. It
	 * uses playerJoints entries 0, 1 and 2. The position argument is not read.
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
			
		// The shape object is reused for each segment. This works because createFixture copies the
		// shape into the new fixture.
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);
		fixtureDef.shape  =  part_shape; 
		fixtureDef.density = 1.4f;
		
		fixtureDef.filter.categoryBits = 0x0001;
		fixtureDef.filter.groupIndex = -1;		
		
		//first segment
		player_bodies[1] = world.createBody(bdf_right_leg);				
		player_bodies[1].createFixture(fixtureDef);			
		
		player_bodies[1].setUserData(sprite);		
		
		// A joint definition is only read when createJoint is called, so one def is reused for
		// every joint. Each field is set again before each call.
		RevoluteJointDef jd= new RevoluteJointDef(); //initializing the static properties of the undefined joint 
		jd.enableLimit = true;
		jd.collideConnected = false;	 
		jd.bodyA=player_bodies[0]; //associating the priorly defined body to the joint 
		jd.bodyB=player_bodies[1];
		// Anchors are in each body's local frame, in physics units, and are taken from the table
		// entry for this skin.
		jd.localAnchorA.set(playerJoints[playerSkinIndex][0].anchorA);//joint attached to the player_body 
		jd.localAnchorB.set(playerJoints[playerSkinIndex][0].anchorB);
		// Box2D limits are in radians, while the table holds degrees; for example, 90 becomes
		// about 1.571.
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][0].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][0].upperAngle);
		world.createJoint(jd); //spawning the joint
		
		//second segment
		
		BodyDef bdf_right_pad = new BodyDef (); 
		bdf_right_pad.type=BodyDef.BodyType.DynamicBody; 			
		sprite = CCSprite.sprite("leg_l2_"+playerSkinIndex+".png",
				true);		
		
		panningLayer.addChild(sprite,7);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);		
				
		fixtureDef.shape   =  part_shape; 
		fixtureDef.density = 2.0f;
		
		fixtureDef.filter.categoryBits = 0x0001;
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
		// Joining the lower leg to the ground body fixes the feet, so the ragdoll swings from them
		// instead of falling.
		jd.bodyB=groundBody;
		jd.localAnchorA.set(playerJoints[playerSkinIndex][2].anchorA);
		jd.localAnchorB.set(playerJoints[playerSkinIndex][2].anchorB); 
		jd.lowerAngle  = (float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][2].lowerAngle);
		jd.upperAngle    =(float)CC_DEGREES_TO_RADIANS(playerJoints[playerSkinIndex][2].upperAngle);
		world.createJoint(jd); //spawning the joint
	}
	
	/**
	 * Mirror of drawrightleg_fixed. It uses the leg_r art, bodies 3-4 and playerJoints entries 3,
	 * 4 and 5.
	 */
	public void drawleftleg_fixed(CGPoint right_leg_position)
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
		fixtureDef.density = 1.4f;	
		
		fixtureDef.filter.categoryBits = 0x0001;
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
		fixtureDef.density = 2.0f;	
				
		fixtureDef.filter.categoryBits = 0x0001;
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
	 * Builds the arm that carries the bat: bodies 5-6, then batBody, using playerJoints entries 6,
	 * 7 and 8. It also makes the bat the body that input drives.
	 */
	public void drawlefthand(CGPoint left_hand_position1)
	{
		PolygonShape  part_shape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();     
		
		BodyDef bdf_left_hand = new BodyDef (); 
		bdf_left_hand.type=BodyDef.BodyType.DynamicBody; 		
			
		CCSprite sprite = CCSprite.sprite("hand_r1_"+playerSkinIndex+".png",
				true);	
		
		// The higher z-orders (12, 13) draw this arm in front of the torso and the bat.
		panningLayer.addChild(sprite,12);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);	
		fixtureDef.shape   =  part_shape; 	
		
		if(playerSkinIndex==0)
			fixtureDef.density = 1.0f;
		else
			fixtureDef.density = 1.4f;	
		
		fixtureDef.filter.categoryBits = 0x0001;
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
		
		fixtureDef.filter.categoryBits = 0x0001;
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
		fixtureDef.density = .4f;	
		
		// The bat uses its own category and only collides with fixtures in category 0x0004. Group
		// -1 still keeps it from touching any ragdoll part.
		fixtureDef.filter.categoryBits = 0x0002;
		fixtureDef.filter.maskBits = 0x0004;
		fixtureDef.filter.groupIndex = -1;	        
        // Fixture and sprite user data of 1 mark the bat, so collision and drawing code can tell
        // it apart from limb parts.
        fixtureDef.setUserData(1);  
		
		bdf_bat.position.set(200/32.f, 200/32.f);	
		
		// Create our body in the world using our body definition
		batBody = world.createBody(bdf_bat);
		batBody.createFixture(fixtureDef);		
		
		sprite.setUserData(1);  			
		batBody.setUserData(sprite);		
		
		// Bullet mode gives the fast-swinging bat continuous collision, so it cannot pass through
		// a thin object within a single step.
		batBody.setBullet(true);
		
		MassData m=batBody.getMassData();  
		// Moves the bat's centre of mass down by 13 pixels (13/32 unit) from the box centre. Like
		// the torso override, this must follow createFixture.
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
		
		// Input forces are applied to this body, so the player effectively swings the bat and the
		// arms follow.
		mouseTarget = batBody;
	}

	/**
	 * Builds the second arm from bodies 7-8, using playerJoints entries 9, 10 and 11. Its last
	 * joint connects to batBody, so batBody must already exist. With both arms holding the bat,
	 * the hands and bat form a closed loop.
	 */
	public void drawrighthand(CGPoint right_hand_position1)
	{
		PolygonShape  part_shape = new PolygonShape ();
		FixtureDef fixtureDef = new FixtureDef ();  
		
		BodyDef bdf_right_hand = new BodyDef (); 
		bdf_right_hand.type=BodyDef.BodyType.DynamicBody; 
			
		CCSprite sprite = CCSprite.sprite("hand_l1_"+playerSkinIndex+".png",
				true);	
		
		// The low z-order of 4 draws this arm behind the torso, while the other arm is drawn in
		// front.
		panningLayer.addChild(sprite,4);				
			
		part_shape.setAsBox(sprite.getContentSize().width/2/32, sprite.getContentSize().height/2/32);	
		fixtureDef.shape   =  part_shape; 
		
		if(playerSkinIndex==0)
			fixtureDef.density = 1.0f;
		else
			fixtureDef.density = 1.4f;	
		
		fixtureDef.filter.categoryBits = 0x0001;
		fixtureDef.filter.groupIndex = -1;	
		
		// The starting positions are only a first guess; the joint solver pulls the segments onto
		// their anchors during the first steps.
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
		
		fixtureDef.filter.categoryBits = 0x0001;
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
	 * Closes the in-game help. In NetPractice mode play starts straight away with a pause button.
	 * In other modes the level info popup is shown next, and play starts when that closes.
	 */
	public void removeIngameHelp()
	{
		// After this call the sprite is detached, so ingame_help should not be used again until it
		// is recreated.
		ingame_help.removeFromParentAndCleanup(true);
		
		if(GameManager.gameMode == GameManager.GameMode.NetPractice)
		{				
			ingame_help = null;				
			bShowHelp = false;
			// Stops the preview update that runs while help is on screen, before startGame begins
			// the normal game loop.
			unschedule("SetSpriteAsPerBodyPosition");
			pause = CCMenuItemSprite.item(CCSprite.sprite("pause"+special_image_postfix, true), CCSprite.sprite("pause_up"+special_image_postfix, true) , this, "goPauseButton");
	        CCMenu pauseMenu = CCMenu.menu(pause);	
	        pauseMenu.setPosition(CGPoint.ccp(60,screenSize.height - SOUND_MENU_OFFSET_Y_RIGHT_TOP_POSITION));
	        addChild(pauseMenu, 15);           
	        startGame();				
	        if(GameManager.gameMode == GameManager.GameMode.NetPractice)
	        {
	        	// Slides the base sprite 80 pixels right over 0.5 s as practice begins.
	        	bm_base.runAction(CCMoveBy.action_3(0.5f, CGPoint.make(80, 0)));
	        }
		}
		else
		{
			showLevelInfo(); 
			// Records that the level info popup is now the help being shown.
			showHelpId = 2;
		}		
	}
	
	/**
	 * Closes the level info popup and adds the pause button. If the popup was opened over a paused
	 * game, only the paused flag is cleared, so startGame is not run a second time on a game
	 * already in progress.
	 */
	private void removeLevelInfo()
	{
		popupLayer.removeFromParentAndCleanup(true);
		
		popupLayer = null;
		// The dimming background may not have been created for this popup, so it is only removed
		// when present.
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
        
		if(bGamePaused)
		{			
			bGamePaused = false;
		}		
		else
		{			
			startGame();	        	
		}		
	}
}
