/*
 * Starts the app as the launcher does and checks that MainActivity shows three tabs, each with an
 * icon, with these titles in this order. The order matches positions 0 to 2 in
 * TradiationalFragmentAdapter.
 */
package com.lanralix.android.tradiationnal

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensMainActivityWithItsThreeTabs() {
        val main = launchApp()
        val tabs = main.findViewById<TabLayout>(R.id.main_tab_layout)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        println("LaunchActivity -> ${main.javaClass.simpleName}, tabs: ${titles.joinToString(" / ")}")
        assertEquals(listOf("简繁转换", "拼音转换", "历史记录"), titles)
        assertEquals(3, (0 until 3).count { tabs.getTabAt(it)!!.icon != null })
    }
}
