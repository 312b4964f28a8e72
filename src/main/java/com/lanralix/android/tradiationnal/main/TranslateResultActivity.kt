/*
 * Shows a translation result passed in the launching intent's "result" extra and lets the user
 * copy, share or save it, while hosting a banner ad and an interstitial ad. onCreate wires the
 * buttons first, then starts ad loading, then fills the result text view. Every button reads that
 * one view's text at click time and only shows a snackbar when it is empty. Saving writes a
 * HistoryEntity through ObjectBox on the IO dispatcher, then switches to the main thread to show a
 * snackbar and post a HistoryChangeEvent on the default EventBus. The interstitial is shown as
 * soon as it loads unless mIsStop is set.
 */
package com.lanralix.android.tradiationnal.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.elvishew.xlog.XLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_SHORT
import com.google.android.material.snackbar.Snackbar
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ObjectBox
import com.lanralix.android.tradiationnal.app.ScopedAppActivity
import com.lanralix.android.tradiationnal.entity.HistoryEntity
import com.lanralix.android.tradiationnal.history.HistoryChangeEvent
import com.lanralix.android.tradiationnal.utils.FastClickUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class TranslateResultActivity : ScopedAppActivity() {

    /**
     * Box for HistoryEntity, taken from the shared ObjectBox store when the activity is
     * constructed; the save handler uses it from an IO-dispatcher coroutine.
     */
    private val mHistoryEntityBox = ObjectBox.boxStore.boxFor(HistoryEntity::class.java)


    /**
     * Null until the interstitial load callback succeeds.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translate_result)
        // Listeners read the text view lazily, so wiring them before initData fills the view is
        // fine.
        initView()
        initBannerAD()
        initData()
    }

    private fun initView() {
        val translateBackView = findViewById<AppCompatImageView>(R.id.translate_back_view)
        translateBackView.setOnClickListener {
            // Each handler here runs only when FastClickUtil.isNotFastClick() returns true, so
            // rapid repeated taps are ignored.
            if (FastClickUtil.isNotFastClick()) {
                finish()
            }
        }


        val copyResultView = findViewById<AppCompatButton>(R.id.translate_copy_result_view)
        copyResultView.setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                val content =
                    findViewById<AppCompatTextView>(R.id.translate_result_edit_view).text
                // TextUtils.isEmpty is true for both null and zero-length text, covering a missing
                // "result" extra.
                if (TextUtils.isEmpty(content)) {
                    Snackbar.make(
                        findViewById<AppCompatTextView>(R.id.translate_result_edit_view),
                        "请输入内容", LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The first argument is the clip's user-visible label; only the text itself is the
                // copied content.
                val clipData = ClipData.newPlainText("Label", content)
                cm.setPrimaryClip(clipData)
                Snackbar.make(
                    findViewById<AppCompatTextView>(R.id.translate_result_edit_view),
                    "复制完成", LENGTH_SHORT
                ).show()
            }
        }


        val shareResultView = findViewById<AppCompatButton>(R.id.translate_share_result_view)
        shareResultView.setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                val content =
                    findViewById<AppCompatTextView>(R.id.translate_result_edit_view).text
                if (TextUtils.isEmpty(content)) {
                    Snackbar.make(
                        findViewById<AppCompatTextView>(R.id.translate_result_edit_view),
                        "请输入内容", LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, content)
                intent.type = "text/plain"
                // Wrapping in createChooser shows the app picker on every share instead of letting
                // a default handler be used.
                startActivity(Intent.createChooser(intent, "分享"))
            }
        }


        val saveResultView = findViewById<AppCompatButton>(R.id.translate_save_result_view)
        saveResultView.setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                val content =
                    findViewById<AppCompatTextView>(R.id.translate_result_edit_view).text
                if (TextUtils.isEmpty(content)) {
                    Snackbar.make(
                        findViewById<AppCompatTextView>(R.id.translate_result_edit_view),
                        "请输入内容", LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // Store the result off the main thread, then report back on the main thread
                launch(Dispatchers.IO) {
                    // The write runs before the switch to Main, so the snackbar and the event
                    // follow only a put that returned; if put throws, neither happens.
                    mHistoryEntityBox.put(
                        HistoryEntity(
                            0,
                            content as String,
                            System.currentTimeMillis()
                        )
                    )
                    // Snackbar and view lookups must run on the main thread, hence the context
                    // switch after the blocking database write.
                    withContext(Dispatchers.Main) {
                        Snackbar.make(
                            findViewById<AppCompatTextView>(R.id.translate_result_edit_view),
                            "保存完成", LENGTH_SHORT
                        ).show()
                        // Posted after every successful save, including repeated saves of the same
                        // text.
                        EventBus.getDefault().post(HistoryChangeEvent())
                    }
                }
            }
        }
    }


    private fun initData() {
        // getStringExtra returns null when the extra is absent, leaving the view empty and making
        // every button take its empty-content branch.
        findViewById<AppCompatTextView>(R.id.translate_result_edit_view).text =
            intent.getStringExtra("result")
    }


    private fun initBannerAD() {
        // The banner is built in code and added to the FrameLayout placeholder rather than
        // declared in the layout.
        val adView = AdView(this)
        val adRequest = AdRequest.Builder().build()
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
        adView.setAdSize(AdSize.LARGE_BANNER)
        findViewById<FrameLayout>(R.id.translate_ads_place_layout).addView(adView)
        adView.loadAd(adRequest)
        // The listener callbacks only write debug logs; they do not change the view or the
        // activity's state.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                XLog.d("SettingActivity onAdLoaded")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                XLog.d("SettingActivity onAdClosed")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                XLog.d("SettingActivity onAdOpened")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                XLog.d("SettingActivity onAdClicked")
            }
        }
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                    // When mIsStop is true at load time, the ad is only kept in mInterstitialAd
                    // and this code does not show it later.
                    if (mInterstitialAd != null && !mIsStop) {
                        mInterstitialAd?.show(this@TranslateResultActivity)
                    }
                }

                // On failure only the superclass is called, so mInterstitialAd stays null and no
                // interstitial appears.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }
            })
    }
}
