/* Stand-in for the AdMob ad service: there is no ad server here, so every load reports failure to its listener. */
package com.google.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

    public static final String TEST_EMULATOR = "TEST_EMULATOR";
    private final Set<String> testDevices = new HashSet<String>();

    public void addTestDevice(String device) { testDevices.add(device); }

    /** Tells the listener, on the main looper, that no ad came. */
    static void fail(final Ad ad, final AdListener listener) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() { listener.onFailedToReceiveAd(ad, ErrorCode.NETWORK_ERROR); }
            });
    }
}
