/*
 * Checks the app-open ad cycle through the logs of AppOpenManager and AppOpenAd, on first launch
 * and then on each return from the background, in the order the entries were written.
 */
package com.privora.mtkengineerapp

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
	private fun appOpenLogs() = ShadowLog.getLogs().filter { it.tag == "AppOpenManager" || it.tag == "AppOpenAd" }.map { it.msg }

	@Test
	fun adIsFetchedThenShownEachTimeTheAppReturnsToTheForeground() {
		// The host's part: the process lifecycle starts with the app's provider.
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
		val main = Robolectric.buildActivity(MainActivity::class.java).setup()
		assertEquals(listOf("Can not show ad.", "Loaded", "onStart"), appOpenLogs())

		repeat(2) {
			main.pause().stop()
			// The process lifecycle reports the app stopped only after a delay posted to the main
			// looper. Idling one second lets that run before the return.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
			// Clearing keeps the next check to this return's entries only.
			ShadowLog.clear()
			main.restart().resume()
			// Shown in the current activity, then dismissed, and the next ad fetched.
			assertEquals(listOf("Will show ad.", "Shown in MainActivity", "Loaded", "onStart"), appOpenLogs())
		}
	}
}
