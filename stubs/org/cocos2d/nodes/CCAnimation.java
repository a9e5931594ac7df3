/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
    private final ArrayList<CCSpriteFrame> frames;

    private CCAnimation(ArrayList<CCSpriteFrame> frames) { this.frames = frames; }

    /**
     * The name and delay are dropped here, while cocos2d's animation keeps both.
     */
    public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
        return new CCAnimation(new ArrayList<CCSpriteFrame>(frames));
    }

    public ArrayList<CCSpriteFrame> frames() { return frames; }
}
