/*
 * Shows the pinyin of a string passed in the PINYIN_RESULT intent extra, with one grid cell per
 * character. onCreate runs initView before initData because the coroutine in initData writes into
 * the adapter that initView creates. initData converts each character with HanLP on the IO
 * dispatcher. It then switches to the main thread to hand the finished list to the adapter in one
 * step.
 */
package com.lanralix.android.tradiationnal.main

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.elvishew.xlog.XLog
import com.hankcs.hanlp.HanLP
import com.jaeger.library.StatusBarUtil
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ScopedAppActivity
import com.lanralix.android.tradiationnal.entity.PinYinModel
import com.lanralix.android.tradiationnal.utils.FastClickUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PinyinResultActivity : ScopedAppActivity() {

    companion object {
        const val PINYIN_RESULT = "com.lanralix.android.tradiationnal.main.PINYIN_RESULT"
    }

    private lateinit var mPinyinResult: String
    private lateinit var mMultiTypeAdapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_piyin_result)
        StatusBarUtil.setColor(this@PinyinResultActivity, Color.parseColor("#212121"), 0)
        initView()
        initData()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(R.id.pinyin_back_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                finish()
            }
        }
        mMultiTypeAdapter = MultiTypeAdapter()
        // Eight columns per row, so a 20-character string fills two full rows and four cells of a
        // third.
        findViewById<RecyclerView>(R.id.main_pinyin_recycler_view).layoutManager = GridLayoutManager(this, 8)
        mMultiTypeAdapter.register(PinYinModel::class, PinyinItemViewBinder())
        findViewById<RecyclerView>(R.id.main_pinyin_recycler_view).adapter = mMultiTypeAdapter
    }

    private fun initData() {
        // getStringExtra is nullable; the nullable toString turns a missing extra into the text
        // "null", which is then split into four cells like any other input.
        mPinyinResult = intent.getStringExtra(PINYIN_RESULT).toString()
        launch(Dispatchers.IO) {
            val list: MutableList<PinYinModel> = ArrayList()
            // Iterates Char by Char, so each cell holds exactly one UTF-16 unit of the input.
            mPinyinResult.forEach {
                val text = it.toString()
                // Each call converts a one-character string, so index 0 is that character's single
                // pinyin entry.
                var pinYin = HanLP.convertToPinyinList(text)[0].pinyinWithToneMark
                // A "none" result becomes an empty pinyin label, so the character still shows in
                // its cell without a reading.
                if (pinYin == "none") {
                    pinYin = ""
                }
                XLog.d("text=$text pinyin=$pinYin")
                list.add(PinYinModel(pinYin, text))
            }
            // Adapter changes must happen on the main thread, so the list is built off-thread and
            // only assigned here.
            withContext(Dispatchers.Main) {
                // Replaces the whole item list, so notifyDataSetChanged redraws every cell rather
                // than diffing.
                mMultiTypeAdapter.items = list
                mMultiTypeAdapter.notifyDataSetChanged()
            }
        }
    }
}
