package com.privora.mtkengineerapp

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a phone does: the launcher intent of the package, resolved from the manifest.
 * Activities that the manifest does not declare, or that are not installed, cannot be started.
 */
fun startLauncher(): MainActivity {
	val application = RuntimeEnvironment.getApplication()
	shadowOf(application).checkActivities(true)
	val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
	return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Opens a screen as the app does: a tap on its launcher button, then the intent that starts. */
inline fun <reified T : Activity> openFromLauncher(buttonId: Int): T {
	val main = startLauncher()
	main.findViewById<View>(buttonId).performClick()
	val intent = shadowOf(main).nextStartedActivity
	assertEquals(T::class.java.name, intent.component?.className)
	return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
	@Test
	fun launcherStartsWithMyApplicationAndOpensEachScreen() {
		assertTrue(startLauncher().application is MyApplication)
		openFromLauncher<EngineermodeDetail>(R.id.onEngineermode)
		openFromLauncher<LteSwitcherDetail>(R.id.onLteSwitcher)
		openFromLauncher<AndroidSettingDetail>(R.id.onAndroidSetting)
		openFromLauncher<About>(R.id.onAbout)
	}
}
