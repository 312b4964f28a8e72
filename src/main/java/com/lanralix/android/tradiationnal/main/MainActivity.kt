/*
 * Hosts the app's three tabs in a ViewPager, together with a banner ad and a menu entry that opens
 * SettingActivity. onCreate sets the layout and status bar color, builds the pager with
 * TradiationalFragmentAdapter and ties the tab layout to it, then adds and loads the banner. Tab
 * icons and titles are applied only after the tab layout has built its tabs from the pager.
 */
package com.lanralix.android.tradiationnal.main

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.elvishew.xlog.XLog
import com.jaeger.library.StatusBarUtil
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ScopedAppActivity
import com.lanralix.android.tradiationnal.utils.FastClickUtil

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : ScopedAppActivity() {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognise the write-permission
         * answer.
         */
        const val WRITE_PERMISSION_REQUEST = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StatusBarUtil.setColor(this, Color.parseColor("#212121"), 0)
        initView()
        initBannerAD()
        initData()

        main_menu_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Rapid repeated taps are filtered out, so one burst of taps opens at most one
                // SettingActivity.
                if (FastClickUtil.isNotFastClick()) {
                    startActivity(Intent(this@MainActivity, SettingActivity::class.java))
                }
            }
        })
    }

    private fun initView() {
        // With this behavior only the visible page reaches RESUMED and the others stop at STARTED.
        // Pages beyond the pager's offscreen limit lose their views, which is why HistoryFragment
        // checks for a null view.
        main_view_pager.adapter = TradiationalFragmentAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // setupWithViewPager rebuilds the tabs from the adapter, so icons and labels must be set
        // after this call. The ?. calls skip any index the adapter does not provide.
        main_tab_layout.setupWithViewPager(main_view_pager)
        main_tab_layout.getTabAt(0)?.setIcon(R.drawable.main_translate_selector)
        main_tab_layout.getTabAt(0)?.text = "简繁转换"
        main_tab_layout.getTabAt(1)?.setIcon(R.drawable.main_pinyin_selector)
        main_tab_layout.getTabAt(1)?.text = "拼音转换"
        main_tab_layout.getTabAt(2)?.setIcon(R.drawable.main_history_selector)
        main_tab_layout.getTabAt(2)?.text = "历史记录"
    }

    private fun initBannerAD() {
        // The banner is created in code and added to main_ads_place_layout instead of being
        // declared in the layout.
        val adView = AdView(this)
        val adRequest = AdRequest.Builder().build()
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        adView.setAdSize(AdSize.BANNER)
        main_ads_place_layout.addView(adView)
        adView.loadAd(adRequest)
        // Every callback only logs through XLog and changes no UI.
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
    }

    private fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            WRITE_PERMISSION_REQUEST -> {
                // grantResults matches permissions by index. A cancelled request gives an empty
                // array, so the loop body never runs.
                for (grantResult in grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {

                    }
                }
            }
        }
    }
}
