/*
 * Reacts to Box2D contacts between a ball fixture, whose user data is a MyBall, and a sensor
 * fixture, whose user data is an Integer sensor type. A touch that begins on the bat sensor before
 * any bat collision marks the ball as an edge. When a touch ends, the bat or ground sensor updates
 * the ball's flags and its collision mask, and the hinge and type-5 sensors trigger sound and
 * visual feedback in GameManager.gl. Contacts where either fixture lacks user data, or where both
 * are balls, are skipped.
 */
package com.evsabex.BoxCricket;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.HashSet;
import java.util.Set;

import org.cocos2d.actions.interval.CCAnimate;

public class MyContactListener_Cap implements ContactListener {
	
	Set<Body> contacts =new HashSet<Body>();

	MyContactListener_Cap() {}

	@Override
	public void beginContact(Contact contact) {
		// Fixtures without user data are skipped, so only tagged fixtures reach the casts below.
		if(contact.getFixtureA().getUserData() == null || contact.getFixtureB().getUserData() == null)
				{
			return;
				}
		if((contact.getFixtureA().getUserData() instanceof MyBall) && (contact.getFixtureB().getUserData() instanceof MyBall))
		{
			return;
		}
		else if ((contact.getFixtureA().getUserData() instanceof MyBall) || (contact.getFixtureB().getUserData() instanceof MyBall))
		{
					int sensorType;
					MyBall tmp;
					Fixture fxball;
					
					if(contact.getFixtureA().getUserData() instanceof MyBall)
					{
						
						// The other fixture's user data must be an Integer; any other object here
						// would throw a ClassCastException.
						sensorType=(Integer) contact.getFixtureB().getUserData();
						tmp = (MyBall) contact.getFixtureA().getUserData();
						fxball=contact.getFixtureA();
					}
					else
					{
						
						sensorType=(Integer) contact.getFixtureA().getUserData();
						tmp = (MyBall) contact.getFixtureB().getUserData();
						fxball=contact.getFixtureB()	;
					}
					// 1: bat sensor
					if(sensorType == 1 && tmp instanceof MyBall)
					{
						if(!tmp.bCollidedWithBat)
						{
							// bCollidedWithBat is set only in endContact, so a contact that begins
							// on the bat sensor marks an edge before the bat collision is
							// recorded.
							tmp.bEdge = true;
						}
					}
			
		}
	}

	@Override
	public void endContact(Contact contact) {
		if(contact.getFixtureA().getUserData() == null || contact.getFixtureB().getUserData() == null)
		{
		return;
		}
		if((contact.getFixtureA().getUserData() instanceof MyBall) && (contact.getFixtureB().getUserData() instanceof MyBall))
		{
			return;
		}
		else if ((contact.getFixtureA().getUserData() instanceof MyBall) || (contact.getFixtureB().getUserData() instanceof MyBall))
		{
			int sensorType;
			MyBall tmp;
			Fixture fxball;
			if(contact.getFixtureA().getUserData() instanceof MyBall)
			{
				sensorType=(Integer) contact.getFixtureB().getUserData();
				tmp = (MyBall) contact.getFixtureA().getUserData();
				fxball=contact.getFixtureA();
			}
			else
			{
				sensorType=(Integer) contact.getFixtureA().getUserData();
				tmp = (MyBall) contact.getFixtureB().getUserData();
				fxball=contact.getFixtureB()	;
			}

			// sensor types: 1 bat, 3 ground, 4 hinge
			if(sensorType == 1 && !tmp.bCollidedWithBat)
			{
					tmp.bCollidedWithBat = true;
					Filter filter = fxball.getFilterData();
					// 0x001E sets bits 1–4 and clears bit 0, so after a bat hit the ball stops
					// colliding with fixtures whose category is 0x0001.
					filter.maskBits = 0x001E;
					fxball.setFilterData(filter);
					fxball.setUserData(tmp);
			}
			else if(sensorType == 3 && tmp.bCollidedWithBat)
			{
					tmp.bCollidedWithGround = true;
					Filter filter = fxball.getFilterData();
					filter.maskBits = 0x001E;
					fxball.setFilterData(filter);
					fxball.setUserData(tmp);
			}
			else if(sensorType == 4 && tmp instanceof MyBall)
			{
				GameManager.playSoundEffect(R.raw.hingehit);
				// The net animation plays only in net practice; in other modes a hinge hit just
				// plays the sound.
				if(GameManager.gameMode == GameManager.GameMode.NetPractice)
				{
					GameManager.gl.upper_net.runAction(CCAnimate.action(1.0f, GameManager.gl.netAnimation,true));
				}
			}
			else if(sensorType == 5 && tmp instanceof MyBall)
			{
				// Sensor type 5 changes the face expression to 2 when the ball leaves it.
				GameManager.gl.changeFaceExp(2);
			}
			
	}
}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
