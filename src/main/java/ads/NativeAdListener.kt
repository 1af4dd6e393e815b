/*
 * Ad-load listener that, on a failed load, logs the activity's class name with the error message
 * and sets the container to GONE, so it takes no layout space.
 */
package ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Hides the container when the ad fails to load.
 */
class NativeAdListener(private val activity: Activity, private val container: ViewGroup) : AdListener() {
	override fun onAdFailedToLoad(error: LoadAdError) {
		Log.d("NativeAdListener", "${activity.localClassName}: ${error.message}")
		container.visibility = View.GONE
	}
}
