/*
 * Checks the app's rule for coming back from the background. MainActivity is taken through pause
 * and stop, and the application's record of when it left is moved back. Restart and resume then
 * show whether LaunchActivity was started. A 29-second absence starts nothing. A 31-second one
 * starts LaunchActivity with is_from_background set, and LaunchActivity finishes at once without
 * opening MainActivity again.
 */
package com.lanralix.android.tradiationnal

import com.lanralix.android.tradiationnal.app.TradiationnalApplication
import com.lanralix.android.tradiationnal.launch.LaunchActivity
import com.lanralix.android.tradiationnal.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app reads the real clock: moving the moment it went to the background back stands for the wait. */
    private fun inBackgroundFor(millis: Long) {
        val lastTime = TradiationnalApplication::class.java.getDeclaredField("lastTime").apply { isAccessible = true }
        // Moving the stored moment back by millis makes the return look that much later on the
        // real clock: 31_000 passes the thirty-second limit and 29_000 does not.
        lastTime.setLong(app, lastTime.getLong(app) - millis)
    }

    @Test
    fun returnAfterMoreThanThirtySecondsGoesThroughTheLaunchScreenBackToWhereTheUserWas() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        // restart() runs onRestart and onStart, as Android does on the way back.
        main.pause().stop()
        inBackgroundFor(29_000)
        main.restart().resume()
        // The short absence started nothing, so the queue is still empty for the second round.
        assertNull(shadowOf(app).nextStartedActivity)

        main.pause().stop()
        inBackgroundFor(31_000)
        main.restart().resume()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("is_from_background", false))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        assertTrue(launch.isFinishing)
        assertNull(shadowOf(launch).nextStartedActivity)
    }
}
