/*
 * Holds a collision type code plus flags for ball-ground and bat-ball contact.
 */
package com.evsabex.BoxCricket;

public class BallColision {
	 int Type = 0;
	 boolean  IsBallGroundColide = false;
	 boolean  IsBatBallColide = false;
}
