/* Stand-in for the InMobi ad service: there is no ad server here, so every load reports failure to its listener. */
package com.inmobi.androidsdk;

public interface IMAdListener {
    void onLeaveApplication(IMAdView view);

    void onShowAdScreen(IMAdView view);

    void onDismissAdScreen(IMAdView view);

    void onAdRequestFailed(IMAdView view, IMAdRequest.ErrorCode errorCode);

    void onAdRequestCompleted(IMAdView view);
}
