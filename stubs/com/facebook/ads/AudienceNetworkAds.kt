// Stand-in for Audience Network (com.facebook.ads), which has no ad server here: only the members
// this app calls. A banner loads a blank ad, an empty view; an interstitial is loaded by loadAd and
// used up by show().
package com.facebook.ads

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout

object AudienceNetworkAds {
	@JvmStatic
	fun initialize(context: Context) {}
}

class AdSize private constructor(val height: Int) {
	companion object {
		@JvmField val BANNER_HEIGHT_50 = AdSize(50)
		@JvmField val BANNER_HEIGHT_90 = AdSize(90)
	}
}

class AdView(context: Context, val placementId: String, val adSize: AdSize) : FrameLayout(context) {
	fun loadAd() {
		removeAllViews()
		addView(View(context))
	}
}

class InterstitialAd(context: Context, val placementId: String) {
	var isAdLoaded = false
		private set

	fun loadAd() {
		Log.d("InterstitialAd", "Loaded $placementId")
		isAdLoaded = true
	}

	fun show(): Boolean {
		if (!isAdLoaded)
			return false
		Log.d("InterstitialAd", "Shown $placementId")
		isAdLoaded = false
		return true
	}
}
