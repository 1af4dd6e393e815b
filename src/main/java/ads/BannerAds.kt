/*
 * Creates a standard-size banner for the given activity, attaches it to the container and requests
 * an ad; each call adds another banner without clearing the container.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object BannerAds {
	/**
	 * Adds a banner to the container, then loads it.
	 */
	@JvmStatic
	fun load(activity: Activity, container: ViewGroup) {
		val adView = AdView(activity)
		adView.adSize = AdSize.BANNER
		adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
		container.addView(adView)
		adView.loadAd(AdRequest.Builder().build())
	}
}
