/*
 * Exercises the settings screen and the menu's buttons, with each test starting from a fresh
 * launch through the splash. Every MainActivity built is kept in started so that stop can destroy
 * it, both at the end of the test and before each relaunch. Together with forgetEarlierActivities
 * clearing AppCompat's register of activities, this leaves only one live activity when dark mode
 * changes the default night mode. Helpers click a view and pump the looper, read the nav host's
 * first child fragment, and inspect the intents the activity started.
 */
package com.cydaro.messageprank.ui.screen

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import com.cydaro.messageprank.ui.screen.setting.SettingFragment
import com.cydaro.messageprank.ui.splash.SplashActivity
import com.cydaro.messageprank.util.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTimePickerDialog
import prefs.PreferenceHolder
import java.time.Duration

/** Settings and the menu screen, from the app's start (the privacy policy already accepted). */
@RunWith(RobolectricTestRunner::class)
class SettingsAndMenuTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks PreferenceHolder again rather than holding a reference taken at
     * construction.
     */
    private val prefs get() = PreferenceHolder.getInstance(app).prefs
    /**
     * A share text must be the store page for this package followed by a numeric time parameter;
     * the whole text has to match, not just contain it.
     */
    private val storeLink = Regex("https://play\\.google\\.com/store/apps/details\\?id=com\\.cydaro\\.imessageprank&time=\\d+")

    private val started = ArrayList<ActivityController<*>>()

    /**
     * Starts the app from its launcher activity, as Android does. Activities that a device would
     * have destroyed (the finished splash, the app closed before a restart) are destroyed, so
     * that a night-mode change recreates none of them.
     */
    private fun launch(): MainActivity {
        // Destroys the previous run's activities first, as a real restart would, so a later
        // night-mode change cannot recreate the old one.
        stop()
        prefs.edit().putBoolean("Key_PolicyDone", true).apply()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash.get()).nextStartedActivity
        // The splash has already finished, so it is taken to destroyed before MainActivity is
        // built.
        splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        started.add(main)
        idle()
        return main.get()
    }

    /**
     * Activities that earlier tests left undestroyed stay registered with AppCompat, and the
     * night-mode change here would recreate them.
     */
    @Before
    fun forgetEarlierActivities() {
        // Uses reflection on a private static field of AppCompatDelegate, so the test depends on
        // that field existing under this name.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @After
    fun stop() {
        // Each controller is walked through pause, stop and destroy in lifecycle order.
        started.forEach { it.pause().stop().destroy() }
        started.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Takes the first child fragment, so it assumes the nav host holds just the current screen.
     */
    private fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments[0]

    private fun settings(activity: MainActivity): SettingFragment {
        click(activity, R.id.btnSetting)
        return shown(activity) as SettingFragment
    }

    /** The text that a started chooser shares. */
    private fun sharedText(activity: MainActivity): String {
        // nextStartedActivity removes the intent from Robolectric's queue, so each call reads the
        // next one started.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text sits on the inner intent wrapped by the chooser, under EXTRA_TEXT.
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * Drawables loaded from the same resource share one ConstantState, so assertSame checks which
     * resource the image shows without comparing pixels.
     */
    private fun assertIcon(expected: Int, image: ImageView) =
        assertSame(ContextCompat.getDrawable(image.context, expected)!!.constantState, image.drawable.constantState)

    @Test
    fun darkModeSwitchedOnIsKeptAfterARestartAndApplied() {
        settings(launch()).binding!!.switchDarkMode.performClick()
        idle()
        // The switch must write Key_DarkMode before the restart reads it.
        assertTrue(prefs.getBoolean("Key_DarkMode", false))

        val restarted = launch()
        // The restart must both set AppCompat's process-wide night mode and give the activity a
        // night configuration.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val screen = settings(restarted)
        assertTrue(screen.binding!!.switchDarkMode.isChecked)
        // The screen turns dark, its title and its texts light.
        assertTrue(ColorUtils.calculateLuminance((screen.requireView().background as ColorDrawable).color) < 0.1)
        // The title is reached by position, so reordering the top bar's children breaks this
        // lookup.
        val title = screen.requireView().findViewById<ViewGroup>(R.id.settingTopLayout).getChildAt(1) as TextView
        for (text in listOf(title, screen.requireView().findViewById<TextView>(R.id.currentTime)))
            assertTrue(ColorUtils.calculateLuminance(text.currentTextColor) > 0.6)
    }

    @Test
    fun eachStatusLevelControlStepsThroughItsLevelsAndTheStatusBarShowsThem() {
        val binding = settings(launch()).binding!!
        val levels = app.resources.getStringArray(R.array.mobile_signal_and_battery_status)
        val wifiLevels = app.resources.getStringArray(R.array.wifi_status)
        val mobileIcons = listOf(R.drawable.ic_mobile_signal_1, R.drawable.ic_mobile_signal_2, R.drawable.ic_mobile_signal_3, R.drawable.ic_mobile_signal_4)
        val wifiIcons = listOf(R.drawable.ic_wifi_1, R.drawable.ic_wifi_2, R.drawable.ic_wifi_3)
        val batteryIcons = listOf(R.drawable.ic_battery_1, R.drawable.ic_battery_2, R.drawable.ic_battery_3, R.drawable.ic_battery_4)
        // never set: the labels show the top level; each click steps up from 0 and the last wraps to 0
        assertEquals(levels[3], binding.mobileSignalStatus.text)
        assertEquals(wifiLevels[2], binding.wifiSignalStatus.text)
        // Mobile and battery each have four levels and share one label array, so the clicks go 0,
        // 1, 2, 3 and the fifth wraps to 0; a preference that was never written reads -1 and
        // fails.
        for (level in listOf(0, 1, 2, 3, 0)) {
            binding.mobileSignalToggle.performClick()
            binding.batteryToggle.performClick()
            assertEquals(level, prefs.getInt("mobile", -1))
            assertEquals(levels[level], binding.mobileSignalStatus.text)
            assertIcon(mobileIcons[level], binding.statusBar.findViewById(R.id.mainMobileSignal))
            assertEquals(level, prefs.getInt("battery", -1))
            assertEquals(levels[level], binding.batteryStatus.text)
            assertIcon(batteryIcons[level], binding.statusBar.findViewById(R.id.mainBattery))
        }
        // Wi-Fi has three levels, so its fourth click already wraps to 0.
        for (level in listOf(0, 1, 2, 0)) {
            binding.wifiSignalToggle.performClick()
            assertEquals(level, prefs.getInt("wifi", -1))
            assertEquals(wifiLevels[level], binding.wifiSignalStatus.text)
            assertIcon(wifiIcons[level], binding.statusBar.findViewById(R.id.mainWifiSignal))
        }
    }

    @Test
    fun aSetClockTimeShowsInTheStatusBar() {
        val binding = settings(launch()).binding!!
        binding.timePicker.performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        // Hour 9 and minute 5 must come back as the zero-padded "09:05" in the preference and in
        // both labels.
        picker.updateTime(9, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("09:05", prefs.getString("time", null))
        assertEquals("09:05", binding.currentTime.text)
        assertEquals("09:05", binding.statusBar.findViewById<TextView>(R.id.mainStatusTime).text)

        // the picker opens again at the time shown
        binding.timePicker.performClick()
        val again = shadowOf(ShadowDialog.getLatestDialog() as android.app.TimePickerDialog) as ShadowTimePickerDialog
        assertEquals(9, again.hourOfDay)
        assertEquals(5, again.minute)
    }

    @Test
    fun inviteStartsAShareWithTheStoreLink() {
        val main = launch()
        settings(main).binding!!.btnInviteFriend.performClick()
        // Only the text is checked, using the same store-link pattern as the menu's share button.
        assertTrue(sharedText(main).matches(storeLink))
    }

    @Test
    fun theHomePopupOpensSettingsAndBackReturnsThroughTheAdGateToHomeShowingTheLevel() {
        val main = launch()
        click(main, R.id.btnStart)
        val home = shown(main) as HomeFragment
        // Tapping the title opens home's main popup.
        home.binding!!.titleText.performClick()
        idle()
        val menu = home.popup!!.popupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView)
        menu.measure(0, 0)
        // Laid out 600 by 800 so every popup entry has a view to search.
        menu.layout(0, 0, 600, 800)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.content).text == app.getString(R.string.home_main_setting) }
            .performClick()
        idle()
        val settings = shown(main) as SettingFragment
        // One click sets the mobile level to 0, which home must later show as ic_mobile_signal_1.
        settings.binding!!.mobileSignalToggle.performClick()

        main.onBackPressedDispatcher.onBackPressed()
        // Advances the clock five seconds so that anything the back press runs after a delay
        // finishes before the destination is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(R.id.nav_home, main.navController.currentDestination!!.id)
        val statusBar = (shown(main) as HomeFragment).binding!!.statusLayout
        assertIcon(R.drawable.ic_mobile_signal_1, statusBar.findViewById(R.id.mainMobileSignal))
    }

    @Test
    fun theMenusBackShowsTheExitDialogAndExitFinishes() {
        val main = launch()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back on the menu screen must show the activity's own rateDialog, as the latest dialog.
        assertSame(main.rateDialog.dialog, ShadowDialog.getLatestDialog())
        assertTrue(main.rateDialog.dialog.isShowing)
        // The negative button is the exit choice, and it must finish the activity.
        main.rateDialog.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theMenuButtonsReachTheirOwnActions() {
        val main = launch()
        click(main, R.id.btnShare)
        assertTrue(sharedText(main).matches(storeLink))

        click(main, R.id.btnRate)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Rating opens the market URI directly rather than through a chooser.
        assertTrue(store.dataString!!.startsWith("market://details?id=com.cydaro.imessageprank"))

        click(main, R.id.btnPolicy)
        assertNotNull((main.supportFragmentManager.findFragmentByTag("Privacy") as DialogFragment).dialog)

        // The policy dialog is dismissed so it does not cover the settings button.
        main.supportFragmentManager.findFragmentByTag("Privacy")!!.let { (it as DialogFragment).dismiss() }
        idle()
        click(main, R.id.btnSetting)
        assertEquals(R.id.nav_setting, main.navController.currentDestination!!.id)
    }
}
