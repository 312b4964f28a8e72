/*
 * Settings screen that shows the app name with a version label, wires each row to an action, and
 * places a banner ad. onCreate sets the layout and status bar colour, builds the views in
 * initView, then calls initBannerAD to insert an AdView into setting_ads_place_layout. Every click
 * handler first passes FastClickUtil.isNotFastClick, and all but the close button then log a
 * FlurryUtils event before acting, so filtered taps are never recorded. Most actions leave the
 * screen through intents: the store page, an Instagram profile, a share chooser and a feedback
 * email.
 */
package com.lanralix.android.tradiationnal.main

import android.graphics.Color
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.elvishew.xlog.XLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.jaeger.library.StatusBarUtil
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ScopedAppActivity
import com.lanralix.android.tradiationnal.common.Constants
import com.lanralix.android.tradiationnal.utils.FastClickUtil
import com.lanralix.android.tradiationnal.utils.FlurryUtils

class SettingActivity : ScopedAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        StatusBarUtil.setColor(this@SettingActivity, Color.parseColor("#212121"), 0)
        initView()
        initBannerAD()
    }

    private fun initView() {
        // The version text "1.0.6" also appears in the feedback subject and body, so all three
        // must be changed together.
        findViewById<AppCompatTextView>(R.id.setting_version_view).text = resources.getString(R.string.app_name)+" 1.0.6 版本"
        findViewById<AppCompatImageView>(R.id.setting_close_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                finish()
            }
        }
        findViewById<AppCompatTextView>(R.id.setting_favourite_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                FlurryUtils.logEvent(Constants.EVENT_SAD_FAVOURITE)
                loadMyFavourite()
            }
        }
        findViewById<AppCompatTextView>(R.id.setting_share_friend_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                FlurryUtils.logEvent(Constants.EVENT_SAD_TELL_FRIEND)
                shareToFriendByMessage()
            }
        }
        findViewById<AppCompatTextView>(R.id.setting_feed_back_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                FlurryUtils.logEvent(Constants.EVENT_SAD_FEEDBACK)
                feedBack()
            }
        }
        findViewById<AppCompatTextView>(R.id.setting_rate_us_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                FlurryUtils.logEvent(Constants.EVENT_SAD_RATEUS)
                // The market scheme asks for the store app's details page for this package.
                val uri = Uri.parse("market://details?id=com.lanralix.android.tradiationnal")
                val intent =  Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
        findViewById<AppCompatTextView>(R.id.setting_follow_us_view).setOnClickListener {
            if (FastClickUtil.isNotFastClick()) {
                FlurryUtils.logEvent(Constants.EVENT_SAD_FOLLOW)
                val uri: Uri = Uri.parse("https://www.instagram.com/example_user/")
                val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

                // Prefer the Instagram app, fall back to any browser
                instagramIntent.setPackage("com.instagram.android")

                // With the package set, this only resolves when the Instagram app is installed; a
                // null result means it is absent.
                if (instagramIntent.resolveActivityInfo(packageManager, PackageManager.MATCH_ALL) != null) {
                    startActivity(instagramIntent)
                } else {
                    // A fresh intent without a package lets any app that handles the https URL,
                    // such as a browser, open the profile.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }

    private fun initBannerAD() {
        // The ad view is created in code and added to an empty FrameLayout instead of being
        // declared in the layout.
        val adView = AdView(this)
        val adRequest = AdRequest.Builder().build()

        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        // LARGE_BANNER is a fixed-size slot, so the placeholder layout must leave room for it.
        adView.adSize = AdSize.LARGE_BANNER
        findViewById<FrameLayout>(R.id.setting_ads_place_layout).addView(adView)
        adView.loadAd(adRequest)
        // The listener only logs each ad event through XLog; nothing else on the screen depends on
        // these callbacks.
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

    private fun loadMyFavourite() {

    }

    /**
     * Sends a plain-text promotion with a store link through a chooser, letting the user pick any
     * app that accepts ACTION_SEND text.
     */
    private fun shareToFriendByMessage() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT,"简体繁体转换")
        intent.putExtra(Intent.EXTRA_TEXT,"简体繁体转换，最好用的简体繁体字转换工具app!https://play.google.com/store/apps/details?id=com.lanralix.android.tradiationnal")
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(Intent.createChooser(intent,"简体繁体转换分享"))
    }

    private fun feedBack() {
        val email = Intent(Intent.ACTION_SEND)
        email.type="plain/text"
        // The subject combines the app name with a fixed version tag.
        email.putExtra(Intent.EXTRA_SUBJECT,resources.getString(R.string.app_name)+" [V1.0.6] 反馈")
        var content:String = resources.getString(R.string.email_content)
        // The email_content string must hold four format placeholders, filled in this order:
        // device model, "Android", app version, OS release.
        content = String.format(content, android.os.Build.MODEL.toString(), "Android",
                "1.0.6",
                android.os.Build.VERSION.RELEASE.toString())
        email.putExtra(Intent.EXTRA_TEXT,content)
        // EXTRA_EMAIL takes an array of recipient addresses, here a single one.
        email.putExtra(Intent.EXTRA_EMAIL,arrayOf("feedback@app.example"))
        // Without a handling app the tap does nothing; this check keeps startActivity from
        // throwing ActivityNotFoundException.
        if (email.resolveActivity(packageManager)!=null) {
            startActivity(Intent.createChooser(email,"意见反馈"))
        }
    }
}
