/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
    private final String name;
    private final float delay;
    private final ArrayList<CCSpriteFrame> frames;

    private CCAnimation(String name, float delay, ArrayList<CCSpriteFrame> frames) { this.name = name; this.delay = delay; this.frames = frames; }

    public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
        return new CCAnimation(name, delay, new ArrayList<CCSpriteFrame>(frames));
    }

    public String name() { return name; }

    public float delay() { return delay; }

    public ArrayList<CCSpriteFrame> frames() { return frames; }
}
