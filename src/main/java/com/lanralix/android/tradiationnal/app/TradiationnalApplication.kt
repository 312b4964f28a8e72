/*
 * Application entry point that sets up logging, ads, the ObjectBox store and analytics at start,
 * and watches activity lifecycles to tell when the app goes to the background. onActivityStarted
 * and onActivityStopped keep a count of started activities. When the count drops to zero, the time
 * is stored and the app is marked as in the background. When an activity other than the launch
 * screen starts more than half a minute later, the launch screen is opened with a flag saying it
 * came from the background.
 */
package com.lanralix.android.tradiationnal.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.MobileAds
import com.lanralix.android.tradiationnal.launch.LaunchActivity

class TradiationnalApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        lateinit var instance: Application
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initObjectBox, which reads instance.
        instance = this
        registerActivityLifecycleCallbacks(this)
        initLog()
        initADS()
        initObjectBox()
        initFlurry()
    }

    private fun initADS() {
        MobileAds.initialize(this)
    }

    /**
     * The level is NONE, so XLog calls such as the one in onActivityStopped print nothing.
     */
    private fun initLog() {
        XLog.init(
            LogConfiguration.Builder()
                .tag("lanralix-android")
                .logLevel(LogLevel.NONE)
                .build(),
            AndroidPrinter()
        )
    }

    private fun initObjectBox() {
        ObjectBox.init(instance)
    }

    private fun initFlurry() {
        FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY")
    }

    private var mForegroundActivityCount = 0;
    private var lastTime: Long = 0
    private var isBackground: Boolean = false
    /**
     * In minutes; 0.5 * 60 * 1000 gives 30000 ms.
     */
    private val TIME = 0.5

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (isBackground && lastTime != 0L && System.currentTimeMillis() - lastTime > TIME * 60 * 1000 && activity !is LaunchActivity) {
            //执行你的操作,比如返回闪频页等等.
            var intent = Intent(this, LaunchActivity::class.java)
            // Needed because the intent is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("is_from_background", true)
            startActivity(intent)
        }
        // Counted after the check so isBackground is still true when it is tested.
        mForegroundActivityCount++
        if (mForegroundActivityCount == 1) {
            isBackground = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        XLog.d(activity.javaClass.simpleName)
        mForegroundActivityCount--
        if (mForegroundActivityCount == 0) {
            lastTime = System.currentTimeMillis()
            isBackground = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
