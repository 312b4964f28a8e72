/*
 * Base fragment whose main-thread coroutine scope ends in onDestroy, with a helper that builds
 * view-model factories tied to the application instance.
 */
package com.lanralix.android.tradiationnal.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

// 当该Fragment结束时，自动撤销其生成的携程
open class ScopedAppFragment : Fragment(), CoroutineScope by MainScope() {
    override fun onDestroy() {
        // 取消协程
        cancel()
        super.onDestroy()
    }

    /**
     * Each call builds a new factory over the application, which then reaches the view models it
     * creates.
     */
    fun factory(): ViewModelProvider.AndroidViewModelFactory {
        return ViewModelProvider.AndroidViewModelFactory(
            TradiationnalApplication.instance
        )
    }
}
