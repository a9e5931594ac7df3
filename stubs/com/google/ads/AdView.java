/* Stand-in for the AdMob ad service: there is no ad server here, so every load reports failure to its listener. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A banner that shows nothing. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String adUnitId) { super(activity); }

    public void setAdListener(AdListener l) { listener = l; }

    public void loadAd(AdRequest request) { AdRequest.fail(this, listener); }

    public void destroy() { }
}
