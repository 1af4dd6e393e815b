/*
 * Robolectric tests that open each ad-bearing screen from the launcher and check what the ad views
 * on the classpath leave in the layout: banners that each hold one blank child, a native ad view
 * in layAds2 or a hidden layAds2 when offline, and an interstitial that alternates between loaded
 * and shown.
 */
package com.privora.mtkengineerapp

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
	/** The container holds one banner, loaded: the stand-in's blank ad is in it. */
	private inline fun <reified T : ViewGroup> assertLoadedBanner(container: ViewGroup) {
		assertEquals(1, container.childCount)
		assertTrue(container.getChildAt(0) is T)
		// A banner's load replaces its children with a single empty view, so exactly one child
		// means the load ran.
		assertEquals(1, (container.getChildAt(0) as T).childCount)
	}

	@Test
	fun detailScreensShowALoadedBanner() {
		assertLoadedBanner<AdView>(openFromLauncher<EngineermodeDetail>(R.id.onEngineermode).findViewById(R.id.layAds1))
		assertLoadedBanner<AdView>(openFromLauncher<LteSwitcherDetail>(R.id.onLteSwitcher).findViewById(R.id.layAds))
	}

	@Test
	fun nativeAdStandsInLayAds2OrItIsHiddenWhenTheLoadFails() {
		val layAds2 = openFromLauncher<AndroidSettingDetail>(R.id.onAndroidSetting).findViewById<ViewGroup>(R.id.layAds2)
		assertEquals(View.VISIBLE, layAds2.visibility)
		assertTrue(layAds2.getChildAt(0) is NativeAdView)

		val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
		// With the default network inactive, AdLoader finds no active network and reports a load
		// error, which the test expects to leave layAds2 GONE.
		shadowOf(connectivity).setDefaultNetworkActive(false)
		val offline = openFromLauncher<AndroidSettingDetail>(R.id.onAndroidSetting).findViewById<ViewGroup>(R.id.layAds2)
		assertEquals(View.GONE, offline.visibility)
	}

	@Test
	fun audienceNetworkScreenLoadsItsBannersAndShowsTheInterstitialOnceLoaded() {
		val main = startLauncher()
		main.startActivity(Intent(main, EngineerModeDetail2::class.java))
		// Builds the screen from the intent that startActivity recorded. Because startLauncher
		// turns on the activity check, that start succeeds only for an activity the manifest
		// declares.
		val screen = Robolectric.buildActivity(EngineerModeDetail2::class.java, shadowOf(main).nextStartedActivity).setup().get()
		for (i in 1..10)
			assertLoadedBanner<com.facebook.ads.AdView>(screen.findViewById(screen.resources.getIdentifier("banner_container$i", "id", screen.packageName)))

		// Loaded in onCreate: the first tap shows it and uses it up, the second loads it again.
		repeat(3) { screen.findViewById<View>(R.id.button).performClick() }
		// Only the first word of each message is kept, so the check does not depend on the
		// placement id.
		val interstitial = ShadowLog.getLogsForTag("InterstitialAd").map { it.msg.substringBefore(' ') }
		assertEquals(listOf("Loaded", "Shown", "Loaded", "Shown"), interstitial)
	}
}
