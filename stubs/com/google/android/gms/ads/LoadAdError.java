/*
 * Stand-in for the ad service SDK, which no registry here serves. No ad ever loads: every request
 * reports a failure to its listener or callback, on the main thread.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
