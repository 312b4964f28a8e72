/*
 * Stand-in for the ad service SDK, which no registry here serves. No ad ever loads: every request
 * reports a failure to its listener or callback, on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
