/*
 * Screen offering two ways to launch the engineer mode activity, plus a banner ad in layAds1.
 * onCreate inflates the layout, attaches ActivitySetup with a DefaultCallback, initialises ads,
 * loads the banner and routes both buttons to onClick. The first button sends an explicit intent.
 * The second runs the am shell command. Both show the same non-cancelable dialog through
 * showErrorDialog when the target cannot be started, while other failures of the shell path show a
 * snackbar instead.
 */
package com.privora.mtkengineerapp

import ads.AdsInitializer
import ads.BannerAds
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import callback.DefaultCallback
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import setup.ActivitySetup

class EngineermodeDetail : AppCompatActivity(), View.OnClickListener {
	@SuppressLint("MissingPermission")
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.engineermode_detail)

		// The ActivitySetup instance is not kept in a field; only its callback is set.
		ActivitySetup(this).callback = DefaultCallback()

		AdsInitializer.initialize(this, "APPLOVIN-M")

		BannerAds.load(this, findViewById(R.id.layAds1))

		findViewById<Button>(R.id.onEngModedetail1).setOnClickListener(this)
		findViewById<Button>(R.id.onEngModedetail2).setOnClickListener(this)
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.onEngModedetail1 -> {
				try {
					val intent = Intent(Intent.ACTION_MAIN)
					intent.setClassName("com.mediatek.engineermode", "com.mediatek.engineermode.EngineerMode")
					startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					showErrorDialog()
				}
			}
			R.id.onEngModedetail2 -> {
				try {
					// An IOException from exec itself, such as when the process cannot be started,
					// also reaches the dialog branch.
					val process = Runtime.getRuntime().exec("am start --user 0 -n com.mediatek.engineermode/.EngineerMode")
					// A non-zero exit code throws IOException and shows the dialog; any other
					// exception shows the snackbar.
					if (process.waitFor() != 0)
						throw IOException()
				} catch (e: IOException) {
					showErrorDialog()
				} catch (e: Exception) {
					Snackbar.make(v, R.string.error_lteswitcher, Snackbar.LENGTH_LONG).show()
				}
			}
		}
	}

	/**
	 * Initialised at construction, so the dialog buttons can use these listeners as soon as
	 * showErrorDialog runs.
	 */
	private val cancelListener: (DialogInterface, Int) -> Unit = { dialog, _ ->
		dialog.cancel()
	}

	private val exitListener: (DialogInterface, Int) -> Unit = { _, _ ->
		finish()
	}

	/**
	 * Shared by both button paths and always shows the lteswitcher error text; OK only closes the
	 * dialog, while Exit finishes the activity.
	 */
	fun showErrorDialog() {
		AlertDialog.Builder(this)
				.setTitle(getString(R.string.error_title))
				.setMessage(getString(R.string.error_lteswitcher))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.ok), cancelListener)
				.setNegativeButton(getString(R.string.exit), exitListener)
				.create()
				.show()
	}
}
