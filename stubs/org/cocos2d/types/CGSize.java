/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.types;

public class CGSize {
    public float width, height;

    public CGSize(float width, float height) { this.width = width; this.height = height; }

    public static CGSize make(float width, float height) { return new CGSize(width, height); }

    public static CGSize zero() { return new CGSize(0, 0); }

    public void set(float width, float height) { this.width = width; this.height = height; }

    public void set(CGSize s) { set(s.width, s.height); }
}
