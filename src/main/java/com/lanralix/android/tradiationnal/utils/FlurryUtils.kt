package com.lanralix.android.tradiationnal.utils

import com.flurry.android.FlurryAgent

object FlurryUtils {
    /**
     * Hands the event to FlurryAgent, which TradiationnalApplication has set up.
     */
    fun logEvent(event: String) {
        FlurryAgent.logEvent(event)
    }
}
