package com.lanralix.android.tradiationnal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanralix.android.tradiationnal.launch.LaunchActivity
import com.lanralix.android.tradiationnal.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds; background coroutines (HanLP, ObjectBox) run on
 * real threads meanwhile.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        crash?.let { crash = null; throw it }
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** A user's tap: after a pause long enough for FastClickUtil to take it. */
fun tap(view: View) {
    Thread.sleep(600)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the activity as Android would for the intent, up to resumed and visible. */
fun <T : Activity> open(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Waits for the activity to start another and returns that intent. */
fun startedBy(activity: Activity): Intent {
    waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** Waits for the activity to open the share chooser and returns the intent that it offers. */
fun sharedBy(activity: Activity): Intent {
    val chooser = startedBy(activity)
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
}

/** On a device an exception that no thread catches ends the app; here the next wait throws it. */
@Volatile private var crash: Throwable? = null

/** The app as a user starts it: the launcher activity, then the MainActivity it opens. */
fun launchApp(): MainActivity {
    val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
    val intent = startedBy(launch.get())
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    val main = open<MainActivity>(intent)
    assertTrue(launch.get().isFinishing)
    launch.pause().stop().destroy()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
    return main
}

/** Waits until a Snackbar with the text shows on the activity. */
fun assertSnackbar(activity: Activity, text: String) {
    waitFor { text in snackbarTexts(activity.window.decorView) }
}

private fun snackbarTexts(view: View): List<String> = when {
    view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as TextView).text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { snackbarTexts(view.getChildAt(it)) }
    else -> emptyList()
}
