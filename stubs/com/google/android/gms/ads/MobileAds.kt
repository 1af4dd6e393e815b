// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which has no ad server here: only the
// members this app calls. A load is answered at once with a blank ad, through the SDK's callbacks.
package com.google.android.gms.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object MobileAds {
	@JvmStatic
	fun initialize(context: Context) {}
}

class AdSize(val width: Int, val height: Int) {
	companion object {
		@JvmField val BANNER = AdSize(320, 50)
	}
}

class AdRequest private constructor() {
	/** Keywords and extras go to an ad server, and there is none: the builder takes and drops them. */
	class Builder {
		fun addKeyword(keyword: String) = this

		fun addNetworkExtrasBundle(adapterClass: Class<out MediationExtrasReceiver>, extras: Bundle) = this

		fun build() = AdRequest()
	}
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdListener {
	open fun onAdLoaded() {}

	open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
	open fun onAdShowedFullScreenContent() {}

	open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

	open fun onAdDismissedFullScreenContent() {}
}

class VideoOptions {
	class Builder {
		fun build() = VideoOptions()
	}
}

/** A banner; a load shows a blank ad, an empty view. */
class AdView(context: Context) : FrameLayout(context) {
	var adSize: AdSize? = null
	var adUnitId: String? = null

	fun loadAd(request: AdRequest) {
		removeAllViews()
		addView(View(context))
	}
}

/** Loads a blank native ad; with no network the load fails, as the SDK's does. */
class AdLoader private constructor(
	private val context: Context,
	private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
	private val adListener: AdListener?
) {
	fun loadAd(request: AdRequest) {
		if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork == null) {
			adListener?.onAdFailedToLoad(LoadAdError(2, "Network Error.", "com.google.android.gms.ads"))
			return
		}
		nativeAdListener?.onNativeAdLoaded(NativeAd())
		adListener?.onAdLoaded()
	}

	class Builder(private val context: Context, adUnitId: String) {
		private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
		private var adListener: AdListener? = null

		fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

		fun withNativeAdOptions(options: NativeAdOptions) = this

		fun withAdListener(listener: AdListener) = apply { adListener = listener }

		fun build() = AdLoader(context, nativeAdListener, adListener)
	}
}
