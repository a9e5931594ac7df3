/* Stand-in for the AdMob ad service: there is no ad server here, so every load reports failure to its listener. */
package com.google.ads;

import android.app.Activity;

/** A full-screen ad; with nothing loaded, show() does nothing. */
public class InterstitialAd implements Ad {
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) { }

    public void setAdListener(AdListener l) { listener = l; }

    public void loadAd(AdRequest request) { AdRequest.fail(this, listener); }

    public void show() { }
}
