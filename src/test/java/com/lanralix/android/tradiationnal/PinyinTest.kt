/*
 * Drives the pinyin tab. Empty input shows a Snackbar and starts nothing. The input 中文a opens
 * PinyinResultActivity, whose eight-column grid holds one cell per character with its toned
 * pinyin. The back button then closes the result screen.
 */
package com.lanralix.android.tradiationnal

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanralix.android.tradiationnal.main.PinyinResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinyinTest {

    @Test
    fun typedTextBecomesCharactersWithTheirTonedPinyin() {
        val main = launchApp()
        main.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(1)!!.select()
        val button = main.findViewById<AppCompatButton>(R.id.translate_pinyin_result_view)
        tap(button)
        assertSnackbar(main, "请输入内容")
        // The empty check happens before any activity is started.
        assertNull(shadowOf(main).peekNextStartedActivity())

        main.findViewById<AppCompatEditText>(R.id.pinyin_input_edit_view).setText("中文a")
        tap(button)
        val result = open<PinyinResultActivity>(startedBy(main))
        val grid = result.findViewById<RecyclerView>(R.id.main_pinyin_recycler_view)
        assertEquals(8, (grid.layoutManager as GridLayoutManager).spanCount)
        // There is one cell per input character, so three cells. The wait is there because the
        // cells fill after work on background threads.
        waitFor { grid.childCount == 3 }
        val cells = (0 until 3).map {
            val cell = grid.getChildAt(it)
            cell.findViewById<TextView>(R.id.item_text_view).text.toString() to
                cell.findViewById<TextView>(R.id.item_pinyin_view).text.toString()
        }
        // A character with no pinyin, such as the Latin a, still gets a cell, with empty pinyin
        // text.
        assertEquals(listOf("中" to "zhōng", "文" to "wén", "a" to ""), cells)

        tap(result.findViewById(R.id.pinyin_back_view))
        assertTrue(result.isFinishing)
    }
}
