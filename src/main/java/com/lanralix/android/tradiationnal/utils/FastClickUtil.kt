package com.lanralix.android.tradiationnal.utils

object FastClickUtil {
    /**
     * A tap sooner than this many milliseconds after the last accepted one is ignored.
     */
    private const val MIN_CLICK_DELAY_TIME = 500L
    private var lastClickTime = 0L

    /**
     * True, and the tap's time kept, when the last accepted tap is at least MIN_CLICK_DELAY_TIME
     * ago; false for a tap that comes too soon.
     */
    fun isNotFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false
        }
        lastClickTime = now
        return true
    }
}
