/*
 * Robolectric tests for the audio call screen reached from a friend's conversation menu. Each test
 * builds its own RunningApp through audioCall, which stores the friend first and only then opens
 * the call from the conversation menu. The helper screen reads the call fragment in front, so it
 * is only used while that screen is showing. The tests cover the name and a duration chosen in a
 * time sheet, a background that is either the blurred avatar or black, and where the capture,
 * status bar and back buttons lead.
 */
package com.cydaro.messageprank.ui.screen.audiocall

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import app.data.Repository
import app.dialog2.TimePickerSheet
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.share.ShareCaptureDialogFragment
import com.cydaro.messageprank.ui.screen.RunningApp
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.ui.screen.setting.SettingFragment
import com.cydaro.messageprank.util.App
import gallery.MediaStoreProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import model.Friend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CallTest {
    /**
     * The test application; every helper and assertion reads its context, cache directory and
     * shadow permissions.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    /** The app started with this friend added (with an avatar picture, if given), in the audio call with them. */
    private fun audioCall(friend: String, avatar: String?): RunningApp {
        // The media store and storage read permission are set up before the screen opens, because
        // a friend may carry an avatar URI to load.
        MediaStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val repository = Repository(app)
        // The insert runs on the io scheduler and blockingGet waits for it, so the friend is in
        // the database before the conversation menu looks it up.
        Single.fromCallable { repository.friendDao.insert(Friend(friend, avatar, 100L)).blockingGet() }
            .subscribeOn(Schedulers.io()).blockingGet()
        val run = RunningApp()
        run.conversationMenu(R.string.conversation_audio, friend)
        return run
    }

    /**
     * Throws a ClassCastException if another fragment is in front, and fails on the binding if its
     * view is already gone.
     */
    private fun screen(run: RunningApp) = (run.front as AudioCallFragment).binding!!

    @Test
    fun theAudioCallShowsTheFriendsNameAndTheChosenDuration() {
        val run = audioCall("Ann", null)
        assertEquals("Ann", screen(run).nameText.text.toString())
        screen(run).audioCallDuration.performClick()
        run.idle()
        // The sheet is found by the tag "PickTime" that the screen gives it, so that tag and this
        // lookup must stay the same.
        val sheet = run.activity.supportFragmentManager.findFragmentByTag("PickTime") as TimePickerSheet
        sheet.binding!!.hourPicker.value = 7
        sheet.binding!!.minutePicker.value = 5
        sheet.binding!!.okButton.performClick()
        run.idle()
        // The chosen 7 hours and 5 minutes are shown zero-padded to two digits each: "07:05".
        assertEquals("07:05", screen(run).audioCallDuration.text.toString())
    }

    @Test
    fun theBackgroundIsTheBlurredAvatarOrElseBlack() {
        val black = audioCall("Ann", null)
        // With no avatar, the background is a black ColorDrawable and the image view shows no
        // picture.
        assertEquals(Color.BLACK, (screen(black).backgroundImage.background as ColorDrawable).color)
        assertNull(screen(black).backgroundImage.drawable)

        val avatar = File(app.cacheDir, "avatar.png")
        // A 60×60 red PNG is written to the cache and handed to the friend as a file URI string.
        val picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        avatar.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val blurred = audioCall("Bob", android.net.Uri.fromFile(avatar).toString())
        // The blurred picture arrives asynchronously, so the main looper is polled until a
        // drawable is set; once it is, the black background must be cleared.
        blurred.waitFor { screen(blurred).backgroundImage.drawable != null }
        assertNull(screen(blurred).backgroundImage.background)
    }

    @Test
    fun aCaptureButtonTakesAScreenshotTheStatusBarOpensTheSettingsAndOtherButtonsGoBack() {
        val run = audioCall("Ann", null)
        screen(run).capture4.performClick()
        // The share dialog opens asynchronously after the capture, so the test polls until it is
        // in front.
        run.waitFor { run.front is ShareCaptureDialogFragment }
        (run.front as ShareCaptureDialogFragment).binding!!.saveButton.performClick()
        run.idle()

        screen(run).statusBar.performClick()
        run.idle()
        assertTrue(run.front is SettingFragment)
        // Popping the back stack leaves the settings screen and returns to the call, so that its
        // back button can be tested.
        run.activity.navController.popBackStack()
        run.idle()

        screen(run).backButton.performClick()
        run.idle()
        assertTrue(run.front is ConversationFragment)
    }
}
