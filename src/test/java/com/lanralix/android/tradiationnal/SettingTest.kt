/*
 * Opens the settings screen from the menu of MainActivity and checks each row in turn. The version
 * text shows, favourite starts nothing, and share offers the store link. Feedback needs an app
 * that takes email. Rating opens the market link. Follow goes to a browser unless an app with the
 * named package takes the link. Close finishes the screen.
 */
package com.lanralix.android.tradiationnal

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.widget.TextView
import com.lanralix.android.tradiationnal.main.SettingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    /** Puts an app on the device that takes the intent. */
    private fun installApp(intent: Intent, packageName: String) {
        // A ResolveInfo with only a package and an activity name is enough for the shadow package
        // manager to report the intent as handled.
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(intent, info)
    }

    @Test
    fun settingsScreenSharesSendsFeedbackRatesAndFollows() {
        val main = launchApp()
        tap(main.findViewById(R.id.main_menu_view))
        val setting = open<SettingActivity>(startedBy(main))
        // The same 1.0.6 appears in the feedback body checked below, so a version change touches
        // both asserts.
        assertEquals("简体繁体转换 1.0.6 版本", setting.findViewById<TextView>(R.id.setting_version_view).text.toString())

        // Favourite only logs its event: loadMyFavourite() is empty.
        tap(setting.findViewById(R.id.setting_favourite_view))
        assertNull(shadowOf(setting).peekNextStartedActivity())

        tap(setting.findViewById(R.id.setting_share_friend_view))
        val share = sharedBy(setting)
        assertEquals("text/plain", share.type)
        // Only the tail of the share text is checked: the link ends with the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=com.lanralix.android.tradiationnal"))

        // With no app that takes the email, feedback opens nothing.
        tap(setting.findViewById(R.id.setting_feed_back_view))
        // With no app to take the email, the screen queues no intent at all.
        assertNull(shadowOf(setting).peekNextStartedActivity())
        // Registers a taker for ACTION_SEND with type plain/text, so the second tap goes through
        // to a chooser.
        installApp(Intent(Intent.ACTION_SEND).setType("plain/text"), "com.example.mail")
        tap(setting.findViewById(R.id.setting_feed_back_view))
        // The started intent is a chooser that carries the email intent in EXTRA_INTENT.
        val email = startedBy(setting).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("feedback@app.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The body opens with three blank lines for the user's own text, then lists device model,
        // system, app version and Android release, read from Build.
        assertEquals("\n\n\n设备型号：${Build.MODEL}\n系统：Android\n应用版本：1.0.6\n系统版本：${Build.VERSION.RELEASE}",
            email.getStringExtra(Intent.EXTRA_TEXT))

        tap(setting.findViewById(R.id.setting_rate_us_view))
        // Rating opens the market scheme with the package id.
        assertEquals(Uri.parse("market://details?id=com.lanralix.android.tradiationnal"), startedBy(setting).data)

        // Follow us: a browser, unless the Instagram app is there to take the link.
        tap(setting.findViewById(R.id.setting_follow_us_view))
        val browser = startedBy(setting)
        // With no package set, any browser may take the link.
        assertNull(browser.`package`)
        // Once an app is registered for the same link under that package, the screen aims the
        // intent at it.
        installApp(Intent(Intent.ACTION_VIEW, browser.data).setPackage("com.instagram.android"), "com.instagram.android")
        tap(setting.findViewById(R.id.setting_follow_us_view))
        val instagram = startedBy(setting)
        assertEquals("com.instagram.android", instagram.`package`)
        assertEquals(browser.data, instagram.data)

        tap(setting.findViewById(R.id.setting_close_view))
        assertTrue(setting.isFinishing)
    }
}
