/*
 * Base activity that runs coroutines on the main thread, records whether it is paused, and builds
 * view-model factories tied to the application.
 */
package com.lanralix.android.tradiationnal.app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

// 当该Activity结束时，自动撤销其生成的携程
open class ScopedAppActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * True from onPause until the next onResume.
     */
    var mIsStop = false
        protected set

    override fun onDestroy() {
        // 取消协程
        cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mIsStop = false;
    }

    override fun onPause() {
        super.onPause()
        mIsStop = true;
    }

    /**
     * Needs TradiationnalApplication.instance, which is set in the application's onCreate.
     */
    fun factory(): ViewModelProvider.AndroidViewModelFactory {
        return ViewModelProvider.AndroidViewModelFactory(
            TradiationnalApplication.instance
        )
    }
}
