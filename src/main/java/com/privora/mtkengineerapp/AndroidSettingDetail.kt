/*
 * Shows a screen with two buttons that each try to open the system testing settings, plus a native
 * ad placement. onCreate inflates the layout, attaches ActivitySetup with a DefaultCallback,
 * initialises ads, builds a native ad loader whose two listeners both target the layAds2
 * container, and registers this activity as the click listener for both buttons. onClick routes by
 * view id. The first button goes through the am shell command in openTestingSettings and reports
 * failure with a snackbar. The second sends an explicit intent and reports a missing activity with
 * a dialog that either dismisses itself or finishes the activity.
 */
package com.privora.mtkengineerapp

import ads.AdsInitializer
import ads.NativeAdListener
import ads.NativeAdLoadedListener
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import callback.DefaultCallback
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import setup.ActivitySetup

class AndroidSettingDetail : AppCompatActivity(), View.OnClickListener {
	companion object {
		// Always ends in an exception: Exception on a non-zero exit code, IOException otherwise.
		@JvmStatic
		fun openTestingSettings(): Nothing {
			// The dollar sign is escaped so Kotlin does not read it as a string template, leaving
			// the nested TestingSettingsActivity class name intact for am.
			val process = Runtime.getRuntime().exec("am start --user 0 -n com.android.settings/.Settings\$TestingSettingsActivity")
			// waitFor blocks the calling thread until the am process exits; here that is the UI
			// thread, since onClick calls this.
			if (process.waitFor() != 0)
				throw Exception()
			throw IOException()
		}
	}

	@SuppressLint("MissingPermission")
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.androidsetting_detail)

		val configuration = ActivitySetup(this)
		configuration.callback = DefaultCallback()

		AdsInitializer.initialize(this, "APPLOVIN-M")

		val layAds2: RelativeLayout = findViewById(R.id.layAds2)

		// forNativeAd and withAdListener both receive layAds2, so the loaded-ad handler and the ad
		// event handler work on the same container.
		val builder = AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
		builder.forNativeAd(NativeAdLoadedListener(this, layAds2))

		val videoOptions = VideoOptions.Builder().build()
		builder.withNativeAdOptions(NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build())

		// The flag is set before it is read into the bundle, which the request passes as network
		// extras for FacebookAdapter.
		FacebookExtras.a = true

		val bundle = Bundle()
		bundle.putBoolean("native_banner", FacebookExtras.a)

		// The keywords are attached to the ad request as targeting hints.
		val request = AdRequest.Builder()
				.addKeyword("Insurance")
				.addKeyword("Loans")
				.addKeyword("Mortgage")
				.addKeyword("Attorney")
				.addKeyword("Credit")
				.addNetworkExtrasBundle(FacebookAdapter::class.java, bundle)
				.build()

		// build() is called only after all options and listeners are set; loadAd then starts the
		// request.
		builder.withAdListener(NativeAdListener(this, layAds2)).build().loadAd(request)

		findViewById<Button>(R.id.onAndroidTest1).setOnClickListener(this)
		findViewById<Button>(R.id.onAndroidTest2).setOnClickListener(this)
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.onAndroidTest1 -> {
				try {
					// Exceptions from openTestingSettings, including an IOException from exec
					// itself, are caught here and shown as a long snackbar anchored on the clicked
					// button.
					openTestingSettings()
				} catch (e: Exception) {
					Snackbar.make(v, R.string.error_androidtest, Snackbar.LENGTH_LONG).show()
				}
			}
			R.id.onAndroidTest2 -> {
				try {
					val intent = Intent(Intent.ACTION_MAIN)
					// An explicit component in the settings package; if no such activity exists,
					// startActivity throws ActivityNotFoundException.
					intent.setClassName("com.android.settings", "com.android.settings.TestingSettings")
					startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					// setCancelable(false) stops back presses and outside taps from closing the
					// dialog, so the user must choose OK, which cancels it, or Exit, which
					// finishes the activity.
					AlertDialog.Builder(this)
							.setTitle(getString(R.string.error_title))
							.setMessage(getString(R.string.error_androidtest))
							.setCancelable(false)
							.setPositiveButton(getString(R.string.ok), cancelListener)
							.setNegativeButton(getString(R.string.exit), exitListener)
							.create()
							.show()
				}
			}
		}
	}

	/**
	 * Property initialisers run at construction, before onCreate, so this lambda is ready before
	 * any click; SAM conversion lets it serve as a DialogInterface.OnClickListener.
	 */
	private val cancelListener: (DialogInterface, Int) -> Unit = { dialog, _ ->
		dialog.cancel()
	}

	/**
	 * Closes the whole activity, not just the dialog.
	 */
	private val exitListener: (DialogInterface, Int) -> Unit = { _, _ ->
		finish()
	}
}
