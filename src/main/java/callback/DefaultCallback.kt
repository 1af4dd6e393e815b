package callback

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/**
 * Logs when the default network becomes available or is lost.
 */
class DefaultCallback : ConnectivityManager.NetworkCallback() {
	override fun onAvailable(network: Network) {
		Log.d("DefaultCallback", "Default network available: $network")
	}

	override fun onLost(network: Network) {
		Log.d("DefaultCallback", "Default network lost: $network")
	}
}
