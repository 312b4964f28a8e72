/*
 * The first test checks the mode spinner of MainActivity. It has twelve modes, and empty input
 * gives a Snackbar and no start. Typed text is converted by the chosen mode and shown on
 * TranslateResultActivity. The second test opens the result screen directly and checks that copy,
 * share and save act on the result text. With no result, each of the three buttons shows the
 * empty-input Snackbar, and nothing is shared or saved.
 */
package com.lanralix.android.tradiationnal

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import com.lanralix.android.tradiationnal.app.ObjectBox
import com.lanralix.android.tradiationnal.entity.HistoryEntity
import com.lanralix.android.tradiationnal.main.TranslateResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    @Test
    fun chosenModeConvertsTypedTextOnTheResultScreen() {
        val main = launchApp()
        val spinner = main.findViewById<AppCompatSpinner>(R.id.translate_spinner_view)
        // The index picked below depends on this list of twelve modes and its order.
        assertEquals(12, spinner.adapter.count)
        val button = main.findViewById<AppCompatButton>(R.id.start_translate_view)
        tap(button)
        assertSnackbar(main, "请输入所需转换的汉字")
        assertNull(shadowOf(main).peekNextStartedActivity())

        // s2tw: Taiwan's word as well as its characters, where s2t keeps 軟件.
        spinner.setSelection(2)
        main.findViewById<AppCompatEditText>(R.id.translate_input_edit_view).setText("软件")
        tap(button)
        val result = open<TranslateResultActivity>(startedBy(main))
        // 软件 becomes 軟體, so the mode changed the word and not only its characters.
        assertEquals("軟體", result.findViewById<TextView>(R.id.translate_result_edit_view).text.toString())
    }

    @Test
    fun resultScreenCopiesSharesAndSaves() {
        val app = RuntimeEnvironment.getApplication()
        // The box is read directly, so the save can be counted without the history screen.
        val box = ObjectBox.boxStore.boxFor(HistoryEntity::class.java)
        val result = open<TranslateResultActivity>(
            Intent(app, TranslateResultActivity::class.java).putExtra("result", "軟體"))

        tap(result.findViewById(R.id.translate_copy_result_view))
        assertSnackbar(result, "复制完成")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("軟體", clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(result.findViewById(R.id.translate_share_result_view))
        val share = sharedBy(result)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("軟體", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())

        // Taken before the tap, so the saved time must be at or after it.
        val before = System.currentTimeMillis()
        tap(result.findViewById(R.id.translate_save_result_view))
        assertSnackbar(result, "保存完成")
        // single() throws unless exactly one entry is stored.
        val saved = box.all.single()
        assertEquals("軟體", saved.content)
        assertTrue(saved.createdAt >= before)

        // With no result extra, the screen has nothing to copy, share or save.
        val empty = open<TranslateResultActivity>(Intent(app, TranslateResultActivity::class.java))
        for (id in listOf(R.id.translate_copy_result_view, R.id.translate_share_result_view, R.id.translate_save_result_view)) {
            tap(empty.findViewById(id))
            assertSnackbar(empty, "请输入内容")
        }
        // None of the three taps opened the share chooser.
        assertNull(shadowOf(empty).peekNextStartedActivity())
        // The count is still 1, so the empty save added no row.
        assertEquals(1, box.count())
    }
}
