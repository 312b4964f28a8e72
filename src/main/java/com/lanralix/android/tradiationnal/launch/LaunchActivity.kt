package com.lanralix.android.tradiationnal.launch

import android.content.Intent
import android.os.Bundle
import com.lanralix.android.tradiationnal.app.ScopedAppActivity
import com.lanralix.android.tradiationnal.main.MainActivity

/**
 * The splash screen. From the launcher it opens MainActivity; started by TradiationnalApplication
 * with is_from_background = true, it only closes, which takes the user back to where they were.
 */
class LaunchActivity : ScopedAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!intent.getBooleanExtra("is_from_background", false)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
