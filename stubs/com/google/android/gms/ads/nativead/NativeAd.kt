// Stand-in for Google Mobile Ads' native ads: a blank ad, its options and the view that holds it.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoOptions

class NativeAd {
	fun interface OnNativeAdLoadedListener {
		fun onNativeAdLoaded(ad: NativeAd)
	}
}

class NativeAdOptions {
	class Builder {
		fun setVideoOptions(videoOptions: VideoOptions) = this

		fun build() = NativeAdOptions()
	}
}

class NativeAdView(context: Context) : FrameLayout(context) {
	private var nativeAd: NativeAd? = null

	fun setNativeAd(ad: NativeAd) {
		nativeAd = ad
	}
}
