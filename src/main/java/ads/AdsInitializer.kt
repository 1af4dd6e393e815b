package ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.MobileAds

object AdsInitializer {
	/**
	 * Initializes Mobile Ads; the network name is only logged.
	 */
	@JvmStatic
	fun initialize(context: Context, network: String) {
		Log.d("AdsInitializer", "Initializing ads for $network")
		MobileAds.initialize(context)
	}
}
