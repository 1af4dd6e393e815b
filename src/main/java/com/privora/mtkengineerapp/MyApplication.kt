package com.privora.mtkengineerapp

import android.app.Application
import com.google.android.gms.ads.MobileAds

/**
 * Initializes Mobile Ads, then creates the AppOpenManager, which registers itself for the activity
 * and process lifecycles.
 */
class MyApplication : Application() {
	override fun onCreate() {
		super.onCreate()

		MobileAds.initialize(this)
		AppOpenManager(this)
	}
}
