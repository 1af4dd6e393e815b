/*
 * Screen with three buttons that try to open a RadioInfo activity by different routes, plus a
 * banner ad in layAds. The first button sends an explicit intent to the settings package and shows
 * a non-cancelable dialog if that activity is missing. The second runs the am shell command as
 * user 0. The third targets the RadioInfo class in the phone package. Failures of the second and
 * third routes show a snackbar rather than a dialog.
 */
package com.privora.mtkengineerapp

import ads.AdsInitializer
import ads.BannerAds
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar

class LteSwitcherDetail : AppCompatActivity(), View.OnClickListener {
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.lteswitcher_detail)

		AdsInitializer.initialize(this, "APPLOVIN_M")

		BannerAds.load(this, findViewById(R.id.layAds))

		findViewById<Button>(R.id.lteSwitcher1).setOnClickListener(this)
		findViewById<Button>(R.id.lteSwitcher2).setOnClickListener(this)
		// All three buttons share this activity as listener; onClick tells them apart by view id.
		findViewById<Button>(R.id.oneuiandroid11).setOnClickListener(this)
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.lteSwitcher1 -> {
				try {
					val intent = Intent(Intent.ACTION_MAIN)
					intent.setClassName("com.android.settings", "com.android.settings.RadioInfo")
					startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					// The dialog cannot be dismissed by back press or an outside tap; OK cancels
					// it and Exit finishes the activity.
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
			R.id.lteSwitcher2 -> {
				try {
					val process = Runtime.getRuntime().exec("am start --user 0 -n com.android.settings/.RadioInfo")
					// The exit code is not checked, so only exceptions from exec or from an
					// interrupted wait reach the snackbar.
					process.waitFor()
				} catch (e: Exception) {
					Snackbar.make(v, R.string.error_lteswitcher, Snackbar.LENGTH_LONG).show()
				}
			}
			R.id.oneuiandroid11 -> {
				try {
					val intent = Intent(Intent.ACTION_MAIN)
					intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo")
					startActivity(intent)
				} catch (e: Exception) {
					Snackbar.make(v, R.string.error_lteswitcher, Snackbar.LENGTH_LONG).show()
				}
			}
		}
	}

	/**
	 * Created at construction, before onCreate, so the dialog in the first branch can use it.
	 */
	private val cancelListener: (DialogInterface, Int) -> Unit = { dialog, _ ->
		dialog.cancel()
	}

	private val exitListener: (DialogInterface, Int) -> Unit = { _, _ ->
		finish()
	}
}
