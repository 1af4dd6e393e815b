package com.privora.mtkengineerapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

/**
 * Registers itself for both activity callbacks and the process lifecycle: the first keeps the
 * current activity, the second calls onStart when the app comes to the foreground.
 */
class AppOpenManager(var myApplication: MyApplication) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    /**
     * Milliseconds from Date().time at load. isAdAvailable allows 60*60*1000*4 = 14,400,000 ms
     * after this.
     */
    private var loadTime: Long = 0

    /** Check if ad exists and can be shown (ads expire after four hours). */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && Date().time - loadTime < 60 * 60 * 1000 * 4

    /** Constructor. */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable) {
            return
        }

        // A new callback is built on every fetch. On a load failure appOpenAd keeps its old value,
        // so a later onStart tries again.
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                /**
                 * Called when an app open ad has loaded.
                 *
                 * @param ad the loaded app open ad.
                 */
                override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = Date().time
                }

                /**
                 * Called when an app open ad has failed to load.
                 *
                 * @param loadAdError the error.
                 */
                override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
                }
            }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        )
    }

    /**
     * Shows the ad if one isn't already showing, otherwise fetches a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable) {
            Log.d("AppOpenManager", "Will show ad.")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable returns false.
                        appOpenAd = null
                        isShowingAd = false

                        fetchAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // The failed ad is dropped and a fresh one fetched.
                        appOpenAd = null

                        fetchAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Only set once the ad is on screen. If showing fails, the flag stays
                        // false.
                        isShowingAd = true
                    }
                }

            // Shows in whichever activity was last started or resumed.
            appOpenAd?.show(currentActivity, fullScreenContentCallback)
        } else {
            Log.d("AppOpenManager", "Can not show ad.")
            // fetchAd returns early while an unexpired ad is held, so this loads only when none is
            // ready.
            fetchAd()
        }
        Log.d("AppOpenManager", "onStart")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference. The next start or resume sets it again.
        currentActivity = null
    }
}
