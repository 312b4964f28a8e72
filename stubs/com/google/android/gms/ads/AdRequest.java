/*
 * Stand-in for the ad service SDK, which no registry here serves. No ad ever loads: every request
 * reports a failure to its listener or callback, on the main thread.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code of a request that the service has no ad for. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
