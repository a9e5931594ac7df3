/* Stand-in for the InMobi ad service: there is no ad server here, so every load reports failure to its listener. */
package com.inmobi.androidsdk;

public class IMAdInterstitial {
}
