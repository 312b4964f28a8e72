/*
 * Follows results from the save button of TranslateResultActivity to the history tab of
 * MainActivity and on to HistoryActivity. The tab is first shown empty, then left two pages away,
 * and two results are saved while the tab is picked again. The list must then hold both rows,
 * newest first, with the long text cut to 50 characters and a time to the minute. The first row
 * opens the full text, and the detail screen copies it, shares it and closes.
 */
package com.lanralix.android.tradiationnal

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanralix.android.tradiationnal.entity.HistoryEntity
import com.lanralix.android.tradiationnal.history.HistoryActivity
import com.lanralix.android.tradiationnal.main.TranslateResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun savedResultsReachTheOpenHistoryTabNewestFirstAndOpenInFull() {
        val main = launchApp()
        val tabs = main.findViewById<TabLayout>(R.id.main_tab_layout)
        tabs.getTabAt(2)!!.select()
        // waitFor is needed because the history data loads on background threads, not on the main
        // looper.
        waitFor { main.findViewById<View>(R.id.history_empty_view)?.visibility == View.VISIBLE }
        // Two pages away the history page loses its view but still hears the first save.
        tabs.getTabAt(0)!!.select()
        // A null lookup shows that the pager has dropped this page's view, so the first save
        // reaches a page without views.
        waitFor { main.findViewById<View>(R.id.history_empty_view) == null }

        // Sixty characters, more than the 50 a row shows, so the cut can be seen.
        val long = "漢字".repeat(30)
        for (text in listOf("第一條", long)) {
            val result = open<TranslateResultActivity>(
                Intent(main, TranslateResultActivity::class.java).putExtra("result", text))
            tap(result.findViewById(R.id.translate_save_result_view))
            assertSnackbar(result, "保存完成")
            // The first save lands while the page has no view and the second while it is shown, so
            // both ways must end in the list.
            tabs.getTabAt(2)!!.select()
        }
        val list = main.findViewById<RecyclerView>(R.id.history_recycler_view)
        val emptyView = main.findViewById<View>(R.id.history_empty_view)
        waitFor { list.visibility == View.VISIBLE && list.childCount == 2 }
        assertEquals(View.GONE, emptyView.visibility)
        val rows = (0 until 2).map { list.getChildAt(it) }
        // Newest first: the long text, saved second, heads the list, cut to its first 50
        // characters.
        assertEquals(listOf(long.substring(0, 50), "第一條"),
            rows.map { it.findViewById<TextView>(R.id.history_content_view).text.toString() })
        rows.forEach {
            val time = it.findViewById<TextView>(R.id.history_created_view).text.toString()
            // Each row's time is year-month-day and hours:minutes, with no seconds.
            assertTrue(time, time.matches(Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}""")))
        }

        tap(rows[0])
        val intent = startedBy(main)
        // The row hands the whole entity as JSON under HistoryActivity.HISTORY, and its content
        // keeps all 60 characters rather than the cut text.
        assertEquals(long, Gson().fromJson(intent.getStringExtra(HistoryActivity.HISTORY), HistoryEntity::class.java).content)
        val detail = open<HistoryActivity>(intent)
        assertEquals(long, detail.findViewById<TextView>(R.id.history_result_view).text.toString())
        tap(detail.findViewById(R.id.history_copy_result_view))
        assertSnackbar(detail, "复制完成")
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(long, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(detail.findViewById(R.id.history_share_result_view))
        val share = sharedBy(detail)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(long, share.getStringExtra(Intent.EXTRA_TEXT))
        tap(detail.findViewById(R.id.history_back_view))
        assertTrue(detail.isFinishing)
    }
}
