/* Stand-in for the InMobi ad service: there is no ad server here, so every load reports failure to its listener. */
package com.inmobi.androidsdk;

public interface IMAdInterstitialListener {
    void onShowAdScreen(IMAdInterstitial ad);

    void onDismissAdScreen(IMAdInterstitial ad);

    void onAdRequestFailed(IMAdInterstitial ad, IMAdRequest.ErrorCode errorCode);

    void onAdRequestLoaded(IMAdInterstitial ad);

    void onLeaveApplication(IMAdInterstitial ad);
}
