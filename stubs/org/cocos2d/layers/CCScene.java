/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
    public CCScene() {
        setContentSize(CCDirector.sharedDirector().winSize());
        setAnchorPoint(0.5f, 0.5f);
        setRelativeAnchorPoint(false);
    }

    public static CCScene node() { return new CCScene(); }
}
