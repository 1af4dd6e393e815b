package ads

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Puts the loaded ad, in a NativeAdView, into the container in place of what was there.
 */
class NativeAdLoadedListener(private val activity: Activity, private val container: ViewGroup) :
		NativeAd.OnNativeAdLoadedListener {
	override fun onNativeAdLoaded(ad: NativeAd) {
		val adView = NativeAdView(activity)
		adView.setNativeAd(ad)
		container.removeAllViews()
		container.addView(adView)
	}
}
