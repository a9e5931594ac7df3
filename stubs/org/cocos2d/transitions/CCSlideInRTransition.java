/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCSlideInRTransition extends CCTransitionScene {
    /**
     * Nothing slides in this stub, unlike the library's transition.
     */
    public CCSlideInRTransition(float duration, CCScene scene) { super(duration, scene); }
}
