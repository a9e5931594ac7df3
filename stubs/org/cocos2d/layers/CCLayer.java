/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** A screen-sized node that may take touches. */
public class CCLayer extends CCNode {
    private boolean touchEnabled;

    public CCLayer() {
        setContentSize(CCDirector.sharedDirector().winSize());
        setAnchorPoint(0.5f, 0.5f);
        setRelativeAnchorPoint(false);
    }

    public static CCLayer node() { return new CCLayer(); }

    public void setIsTouchEnabled(boolean b) { touchEnabled = b; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public boolean ccTouchesBegan(MotionEvent event) { return false; }

    public boolean ccTouchesMoved(MotionEvent event) { return false; }

    public boolean ccTouchesEnded(MotionEvent event) { return false; }
}
