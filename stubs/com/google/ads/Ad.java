/* Stand-in for the AdMob ad service: there is no ad server here, so every load reports failure to its listener. */
package com.google.ads;

public interface Ad {
    void loadAd(AdRequest request);
}
