/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.types;

public class CGPoint {
    public float x, y;

    public CGPoint(float x, float y) { this.x = x; this.y = y; }

    public static CGPoint make(float x, float y) { return new CGPoint(x, y); }

    public static CGPoint ccp(float x, float y) { return new CGPoint(x, y); }

    public static CGPoint getZero() { return new CGPoint(0, 0); }

    public static CGPoint zero() { return new CGPoint(0, 0); }

    public static float ccpToAngle(CGPoint v) { return (float) Math.atan2(v.y, v.x); }

    public void set(float x, float y) { this.x = x; this.y = y; }

    public void set(CGPoint p) { set(p.x, p.y); }

    public String toString() { return "(" + x + ", " + y + ")"; }
}
