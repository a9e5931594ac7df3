/*
 * Holds per-ball state for a Box2D body and its sprites; the contact listener sets the bat, ground
 * and edge flags, which are read by code that holds the ball.
 */
package com.evsabex.BoxCricket;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class MyBall extends CCNode{

	Body		body;
	CCSprite img,ball_shadow;
	CGPoint delivery_pos;
	Vector2 delivery_force;
	int 		status;
	int 		counter;
	int 		catching_fielder;
	int 		runs_for_current_shot;
	GameLayer.Powerup ballPower; 
	boolean 	bCollidedWithBat;
	boolean 	bCollidedWithGround;
	boolean 	isColideWithRun;
	boolean 	bEdge;
	boolean	bCollidedWithHinge;
	boolean	IsPowerBall;
	boolean  bJustCollidedCoinBag;
	boolean 	willCollideWithCoinBag;
	float  	coin_bag_y;
	float	final_y;
	float 	target_distance;
}
