/* Stand-in for the InMobi ad service: there is no ad server here, so every load reports failure to its listener. */
package com.inmobi.androidsdk;

public class IMAdRequest {
    public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

    private boolean testMode;

    public void setTestMode(boolean b) { testMode = b; }
}
