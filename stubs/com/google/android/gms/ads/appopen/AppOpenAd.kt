// Stand-in for Google Mobile Ads' app-open ad: a load is answered at once with a blank ad, and
// showing it reports the ad shown, then dismissed, since a blank ad closes at once.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class AppOpenAd private constructor() {
	fun show(activity: Activity?, callback: FullScreenContentCallback) {
		if (activity == null) {
			callback.onAdFailedToShowFullScreenContent(AdError(0, "No activity to show the ad in.", "com.google.android.gms.ads"))
			return
		}
		Log.d("AppOpenAd", "Shown in ${activity.localClassName}")
		callback.onAdShowedFullScreenContent()
		callback.onAdDismissedFullScreenContent()
	}

	abstract class AppOpenAdLoadCallback {
		open fun onAppOpenAdLoaded(ad: AppOpenAd) {}

		open fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {}
	}

	companion object {
		const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

		@JvmStatic
		fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
			Log.d("AppOpenAd", "Loaded")
			callback.onAppOpenAdLoaded(AppOpenAd())
		}
	}
}
