/*
 * Robolectric tests for the detail screens' buttons: each starts a settings or engineering
 * activity when it is installed, or reports it missing with an error dialog or snackbar. The file
 * also covers the screens' network callbacks and the About text. In each test an error check runs
 * before the start check for the same button, because assertStarts installs the component for the
 * rest of that test.
 */
package com.privora.mtkengineerapp

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import callback.DefaultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
	/** Installs the component, taps the button, and checks that the screen started it. */
	private fun assertStarts(activity: Activity, buttonId: Int, component: ComponentName) {
		// Registers the activity and a MAIN intent filter for it, so the package manager can
		// resolve it.
		shadowOf(activity.packageManager).addActivityIfNotPresent(component)
		shadowOf(activity.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN))
		activity.findViewById<View>(buttonId).performClick()
		assertEquals(component, shadowOf(activity).nextStartedActivity.component)
	}

	/** The tap shows the error dialog twice: OK only closes it, then Exit finishes the screen. */
	private fun assertErrorDialog(activity: Activity, buttonId: Int, messageId: Int) {
		// OK is checked before Exit, because Exit finishes the activity and the isFinishing check
		// for OK expects false. Each pass taps the button again to reopen the dialog.
		for ((which, labelId) in listOf(DialogInterface.BUTTON_POSITIVE to R.string.ok, DialogInterface.BUTTON_NEGATIVE to R.string.exit)) {
			activity.findViewById<View>(buttonId).performClick()
			val dialog = ShadowAlertDialog.getLatestAlertDialog()
			assertEquals(activity.getString(R.string.error_title), shadowOf(dialog).title)
			assertEquals(activity.getString(messageId), shadowOf(dialog).message)
			assertEquals(activity.getString(labelId), dialog.getButton(which).text)
			dialog.getButton(which).performClick()
			// Runs the posted dismiss so that isShowing reads false.
			shadowOf(Looper.getMainLooper()).idle()
			assertFalse(dialog.isShowing)
			assertEquals(which == DialogInterface.BUTTON_NEGATIVE, activity.isFinishing)
		}
	}

	private fun assertSnackbar(activity: Activity, buttonId: Int, messageId: Int) {
		val snackbarText = com.google.android.material.R.id.snackbar_text
		// No snackbar may exist before the tap, so the text found afterwards comes from this tap.
		assertNull(activity.findViewById(snackbarText))
		activity.findViewById<View>(buttonId).performClick()
		// Lets main-looper work run so the snackbar view is in the tree before the lookup.
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(activity.getString(messageId), activity.findViewById<TextView>(snackbarText).text.toString())
	}

	@Test
	fun engineerModeOpensOrShowsTheErrorDialog() {
		val engineerMode = ComponentName("com.mediatek.engineermode", "com.mediatek.engineermode.EngineerMode")
		// This machine has no `am`: exec throws IOException, which shows the dialog.
		assertErrorDialog(openFromLauncher<EngineermodeDetail>(R.id.onEngineermode), R.id.onEngModedetail2, R.string.error_lteswitcher)
		// onEngModedetail1 shows the dialog while the EngineerMode component is absent, then
		// starts it once assertStarts has installed it.
		assertErrorDialog(openFromLauncher<EngineermodeDetail>(R.id.onEngineermode), R.id.onEngModedetail1, R.string.error_lteswitcher)
		assertStarts(openFromLauncher<EngineermodeDetail>(R.id.onEngineermode), R.id.onEngModedetail1, engineerMode)
	}

	@Test
	fun lteSwitcherOpensRadioInfoOrReportsItMissing() {
		// Each check gets a fresh screen, since the dialog's Exit finishes the screen it ran on.
		fun open() = openFromLauncher<LteSwitcherDetail>(R.id.onLteSwitcher)
		assertErrorDialog(open(), R.id.lteSwitcher1, R.string.error_lteswitcher)
		assertStarts(open(), R.id.lteSwitcher1, ComponentName("com.android.settings", "com.android.settings.RadioInfo"))
		assertSnackbar(open(), R.id.lteSwitcher2, R.string.error_lteswitcher)
		assertSnackbar(open(), R.id.oneuiandroid11, R.string.error_lteswitcher)
		assertStarts(open(), R.id.oneuiandroid11, ComponentName("com.android.phone", "com.android.phone.settings.RadioInfo"))
	}

	@Test
	fun androidSettingOpensTestingSettingsOrReportsItMissing() {
		fun open() = openFromLauncher<AndroidSettingDetail>(R.id.onAndroidSetting)
		assertSnackbar(open(), R.id.onAndroidTest1, R.string.error_androidtest)
		assertErrorDialog(open(), R.id.onAndroidTest2, R.string.error_androidtest)
		assertStarts(open(), R.id.onAndroidTest2, ComponentName("com.android.settings", "com.android.settings.TestingSettings"))
	}

	@Test
	fun screensHoldTheirNetworkCallbackWhileTheyLive() {
		val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
		for (screen in listOf(EngineermodeDetail::class.java, AndroidSettingDetail::class.java)) {
			val controller = Robolectric.buildActivity(screen).setup()
			// Counts only DefaultCallback instances: one while the screen lives and none after
			// destroy, so each loop pass starts from zero.
			assertEquals(1, connectivity.networkCallbacks.count { it is DefaultCallback })
			controller.destroy()
			assertEquals(0, connectivity.networkCallbacks.count { it is DefaultCallback })
		}
	}

	@Test
	fun aboutShowsItsText() {
		val about = openFromLauncher<About>(R.id.onAbout)
		// The first child of the content frame is expected to be the TextView holding the about
		// text.
		val text = about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
		assertEquals(about.getString(R.string.about_text), text.text.toString())
	}
}
