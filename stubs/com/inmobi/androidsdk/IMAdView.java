/* Stand-in for the InMobi ad service: there is no ad server here, so every load reports failure to its listener. */
package com.inmobi.androidsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner that shows nothing. */
public class IMAdView extends View {
    private IMAdListener listener;
    private IMAdRequest request;
    private int refreshInterval;

    public IMAdView(Activity activity, int adSize, String appId) { super(activity); }

    public void setRefreshInterval(int seconds) { refreshInterval = seconds; }

    public void setIMAdRequest(IMAdRequest r) { request = r; }

    public void setIMAdListener(IMAdListener l) { listener = l; }

    /** Tells the listener, on the main looper, that no ad came. */
    public void loadNewAd() {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() { listener.onAdRequestFailed(IMAdView.this, IMAdRequest.ErrorCode.NETWORK_ERROR); }
            });
    }
}
