/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.config;

import org.cocos2d.nodes.CCDirector;

public class ccMacros {
    public static void CC_DIRECTOR_END() { CCDirector.sharedDirector().end(); }

    public static float CC_RADIANS_TO_DEGREES(float a) { return (float) Math.toDegrees(a); }
}
