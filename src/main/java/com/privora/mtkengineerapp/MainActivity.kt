/*
 * Launcher screen that inflates the main layout, sends taps on its four buttons to a single click
 * handler, and starts the matching detail activity for each.
 */
package com.privora.mtkengineerapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: one button for each screen of this version.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.main)

		findViewById<Button>(R.id.onEngineermode).setOnClickListener(this)
		findViewById<Button>(R.id.onLteSwitcher).setOnClickListener(this)
		findViewById<Button>(R.id.onAndroidSetting).setOnClickListener(this)
		findViewById<Button>(R.id.onAbout).setOnClickListener(this)
	}

	/**
	 * Dispatches by view id. An id not listed here is ignored, and each tap starts a new activity
	 * with an explicit intent.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			R.id.onEngineermode -> startActivity(Intent(this, EngineermodeDetail::class.java))
			R.id.onLteSwitcher -> startActivity(Intent(this, LteSwitcherDetail::class.java))
			R.id.onAndroidSetting -> startActivity(Intent(this, AndroidSettingDetail::class.java))
			R.id.onAbout -> startActivity(Intent(this, About::class.java))
		}
	}
}
