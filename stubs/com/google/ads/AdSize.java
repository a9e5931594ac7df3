/* Stand-in for the AdMob ad service: there is no ad server here, so every load reports failure to its listener. */
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width, height;

    private AdSize(int width, int height) { this.width = width; this.height = height; }
}
