/*
 * Ties a network callback to an activity's life. Assigning the property registers the callback for
 * default-network changes and adds a lifecycle observer that unregisters it when the activity is
 * destroyed.
 */
package setup

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class ActivitySetup(private val activity: AppCompatActivity) {
	/**
	 * Setting it registers it as the activity's default-network callback, until the activity is
	 * destroyed.
	 */
	var callback: ConnectivityManager.NetworkCallback? = null
		@SuppressLint("MissingPermission")
		set(value) {
			field = value
			// A null assignment is stored but registers nothing.
			value ?: return
			val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			connectivityManager.registerDefaultNetworkCallback(value)
			activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
				if (event == Lifecycle.Event.ON_DESTROY)
					connectivityManager.unregisterNetworkCallback(value)
			})
		}
}
