/*
 * Shows one history entry, received as JSON under the HISTORY extra, and lets the user go back,
 * copy its content to the clipboard or share it as plain text. onCreate sets the layout and status
 * bar color, attaches the click handlers in initView, then decodes the entry in initData. The
 * handlers read mHistoryEntity only when tapped, after onCreate has finished, so they see the
 * decoded entry.
 */
package com.lanralix.android.tradiationnal.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ScopedAppActivity
import com.lanralix.android.tradiationnal.entity.HistoryEntity
import com.lanralix.android.tradiationnal.utils.FastClickUtil

class HistoryActivity : ScopedAppActivity() {

    companion object {
        /**
         * Intent extra key under which callers put the entry serialized as JSON.
         */
        const val HISTORY = "com.lanralix.android.tradiationnal.history.HISTORY"
    }

    /**
     * Set once in initData; reading this lateinit property before then would throw, which the
     * click handlers avoid by running only after onCreate.
     */
    private lateinit var mHistoryEntity: HistoryEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        StatusBarUtil.setColor(this, Color.parseColor("#212121"), 0)
        initView()
        // Must come after setContentView, since it looks up the result view it fills in.
        initData()
    }

    private fun initData() {
        mHistoryEntity =
            Gson().fromJson(intent.getStringExtra(HISTORY), HistoryEntity::class.java)

        findViewById<AppCompatTextView>(R.id.history_result_view).text = mHistoryEntity.content
    }

    private fun initView() {
        findViewById<AppCompatImageView>(R.id.history_back_view).setOnClickListener {
            // Each button acts only when FastClickUtil.isNotFastClick returns true, so rapid
            // repeat taps are ignored.
            if (FastClickUtil.isNotFastClick()) {
                finish()
            }
        }
        findViewById<AppCompatButton>(R.id.history_copy_result_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Label", mHistoryEntity.content)
                clipboard.setPrimaryClip(clip)
                Snackbar.make(findViewById<AppCompatButton>(R.id.history_copy_result_view), "复制完成", Snackbar.LENGTH_SHORT).show()
            }
        }
        findViewById<AppCompatButton>(R.id.history_share_result_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, mHistoryEntity.content)
                    type = "text/plain"
                }
                // The chooser lets the user pick the receiving app each time.
                startActivity(Intent.createChooser(sendIntent, "分享"))
            }
        }
    }

}
