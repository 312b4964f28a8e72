/*
 * Taps the share button of TranslateResultActivity three times to check the half-second guard in
 * FastClickUtil. tap waits 600 ms first, so the first and third taps open the chooser, and the
 * second, sent with no pause, is dropped.
 */
package com.lanralix.android.tradiationnal

import android.content.Intent
import com.lanralix.android.tradiationnal.main.TranslateResultActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastClickTest {

    @Test
    fun aSecondTapTooSoonIsIgnored() {
        val result = open<TranslateResultActivity>(
            Intent(RuntimeEnvironment.getApplication(), TranslateResultActivity::class.java).putExtra("result", "軟體"))
        val share = result.findViewById<android.view.View>(R.id.translate_share_result_view)
        tap(share)
        assertNotNull(shadowOf(result).nextStartedActivity)
        // performClick without tap's pause comes well within 500 ms of the accepted tap.
        share.performClick()
        assertNull(shadowOf(result).nextStartedActivity)
        tap(share)
        assertNotNull(shadowOf(result).nextStartedActivity)
    }
}
