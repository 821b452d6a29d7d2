/*
 * Covers the add-conversation screen reached from home's popups: creating, refusing and editing
 * friends, and picking, cropping and removing an avatar. home builds MainActivity through the
 * splash and stores it in main, which front, the navigation checks and the crop hand-over then
 * rely on. newFromHome and editFromHome add the popup choice on top of home. Database work runs
 * through io on RxJava's io scheduler, and waitFor pumps the main looper until the screen's
 * background queries show their result, failing after about five seconds.
 */
package com.cydaro.messageprank.ui.screen.addconversation

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.Repository
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import com.cydaro.messageprank.ui.splash.SplashActivity
import com.cydaro.messageprank.util.App
import com.cydaro.messageprank.util.ColorUtil
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import gallery.MediaStoreProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mediapicker.dialog.MediaPickerDialogFragment
import model.Friend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceHolder
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddConversationTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val repository = Repository(app)
    /**
     * Set by home(), so every test must go through home before reading it.
     */
    private lateinit var main: MainActivity

    @Before
    fun policyAccepted() {
        // The policy is accepted before each test so no privacy dialog covers the menu.
        PreferenceHolder.getInstance(app).prefs.edit().putBoolean("Key_PolicyDone", true).apply()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper until the condition holds (the queries answer on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // 250 rounds of 20 ms give about five seconds; a condition still false after that fails
        // the test instead of returning.
        for (i in 0 until 250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun front(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments[0]

    /** From the launcher, through the splash and the menu's start button, to home. */
    private fun home(): HomeFragment {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        main.findViewById<android.view.View>(R.id.btnStart).performClick()
        idle()
        return front() as HomeFragment
    }

    /** The rows of a list, laid out, once it holds [count] of them. */
    private fun rows(list: RecyclerView, count: Int): List<android.view.View> {
        // Waits for exactly count rows, so a list that already holds more never matches and times
        // out.
        waitFor { list.adapter!!.itemCount == count }
        list.measure(0, 0)
        // Layout makes the RecyclerView create its row views; before it, childCount is 0.
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun listedNames(fragment: HomeFragment, count: Int) =
        rows(fragment.requireView().findViewById(R.id.recycleView), count).map { it.findViewById<TextView>(R.id.nameText).text.toString() }

    /** Home's main popup entry "new". */
    private fun newFromHome(): AddConversationFragment {
        val home = home()
        home.requireView().findViewById<android.view.View>(R.id.txtHomeEdit).performClick()
        idle()
        // Home's main popup must hold five entries before one is picked.
        val entries = rows(home.popup!!.popupWindow.contentView.findViewById(R.id.recycleView), 5)
        entries.first { it.findViewById<TextView>(R.id.content).text == app.getString(R.string.home_main_new) }.performClick()
        idle()
        return front() as AddConversationFragment
    }

    /** The popup entry "edit" of home's one friend. */
    private fun editFromHome(): AddConversationFragment {
        val home = home()
        // single() requires exactly one friend row, so tests using this helper store one friend
        // first.
        rows(home.requireView().findViewById(R.id.recycleView), 1).single().findViewById<android.view.View>(R.id.itemLayout).performLongClick()
        idle()
        rows(home.popup!!.popupWindow.contentView.findViewById(R.id.recycleView), 2)
            .first { it.findViewById<TextView>(R.id.content).text == app.getString(R.string.home_popup_edit) }.performClick()
        idle()
        return front() as AddConversationFragment
    }

    private fun submit(screen: AddConversationFragment, name: String) {
        screen.requireView().findViewById<EditText>(R.id.myEditTextName).setText(name)
        // The same view is both the submit button and, through title, the screen's heading.
        screen.requireView().findViewById<android.view.View>(R.id.myTextViewAddFriend).performClick()
        idle()
    }

    private fun title(screen: AddConversationFragment) =
        screen.requireView().findViewById<TextView>(R.id.myTextViewAddFriend).text.toString()

    @Test
    fun newFromHomeOpensTheEmptyScreen() {
        val screen = newFromHome()
        assertEquals(R.id.nav_add_conversation, main.navController.currentDestination!!.id)
        // The heading may be empty at first, so the test waits for it before comparing.
        waitFor { title(screen).isNotEmpty() }
        assertEquals(app.getString(R.string.add_friend), title(screen))
        assertEquals("", screen.requireView().findViewById<EditText>(R.id.myEditTextName).text.toString())
        assertNull(screen.avatarPath)
    }

    @Test
    fun anEmptyNameIsRefusedWithItsMessage() {
        val screen = newFromHome()
        // A name of only spaces counts as empty.
        submit(screen, "   ")
        assertEquals(app.getString(R.string.name_or_phone_require), screen.binding.inputLayout.error)
        assertEquals(R.id.nav_add_conversation, main.navController.currentDestination!!.id)
        // Nothing may reach the store when the name is refused.
        assertEquals(emptyList<Friend>(), io { repository.friendDao.loadAll() })
    }

    @Test
    fun aBlackListedWordIsRefusedOnlyAsAWholeWord() {
        app.blackList.add("mom")
        val screen = newFromHome()
        // Refused even though the case differs from the listed "mom".
        submit(screen, "My MOM")
        assertEquals(app.getString(R.string.invalid_name), screen.binding.inputLayout.error)
        // "Mommy" contains mom but not as a separate word, so it is saved and the screen returns
        // home.
        submit(screen, "Mommy")
        waitFor { main.navController.currentDestination!!.id == R.id.nav_home }
        assertEquals(listOf("Mommy"), io { repository.friendDao.loadAll() }.map { it.name })
    }

    @Test
    fun aValidNameIsStoredAndListedOnHome() {
        val before = System.currentTimeMillis()
        // The name is stored and listed as "Ann", without the surrounding spaces.
        submit(newFromHome(), "  Ann ")
        waitFor { main.navController.currentDestination!!.id == R.id.nav_home }
        assertEquals(listOf("Ann"), listedNames(front() as HomeFragment, 1))
        val ann = io { repository.friendDao.loadAll() }.single()
        // The start time is taken when saving, so it cannot be earlier than before.
        assertTrue(ann.startTime >= before)
    }

    @Test
    fun editingAFriendShowsAndSavesItsName() {
        // insert yields the new id, which is used below to show that the edit updated this row
        // instead of adding one.
        val id = io { repository.friendDao.insert(Friend("Bob", null, 100L)).blockingGet() }
        val screen = editFromHome()
        val name = screen.requireView().findViewById<EditText>(R.id.myEditTextName)
        waitFor { name.text.toString() == "Bob" }
        assertEquals(app.getString(R.string.update_friend), title(screen))

        submit(screen, "Bobby")
        waitFor { main.navController.currentDestination!!.id == R.id.nav_home }
        assertEquals(listOf("Bobby"), listedNames(front() as HomeFragment, 1))
        val saved = io { repository.friendDao.loadAll() }.single()
        assertEquals(id, saved.id)
        // The original start time of 100 survives the edit.
        assertEquals(100L, saved.startTime)
    }

    @Test
    fun anImageInTheMediaStoreIsPickedCroppedAndSavedAsTheAvatar() {
        // a 60 x 20 picture: red, blue, green thirds; its centred square is the blue one
        val picture = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888)
        // x / 20 picks the colour: x from 0 to 19 is red, 20 to 39 blue, and 40 to 59 green.
        for (x in 0 until 60) for (y in 0 until 20) picture.setPixel(x, y, intArrayOf(Color.RED, Color.BLUE, Color.GREEN)[x / 20])
        val file = File(app.cacheDir, "beach.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaStoreProvider.install()
        // The image is registered with the media store so the picker's grid can list it as its one
        // item.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })
        // Permissions are granted up front so that no permission request interrupts the pick.
        shadowOf(app).grantPermissions(*ColorUtil.storagePermissions())

        val screen = newFromHome()
        screen.requireView().findViewById<android.view.View>(R.id.btnEditAvatar).performClick()
        idle()
        // the disclaimer first
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Accepting the disclaimer is recorded on the app before the picker opens.
        assertTrue(app.disclaimerAccepted)
        val picker = screen.childFragmentManager.findFragmentByTag("PickMedia") as MediaPickerDialogFragment
        val grid = picker.dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        rows(grid, 1).single().performClick()
        idle()

        val crop = shadowOf(main).nextStartedActivityForResult
        // 203 is the request code the crop result comes back under; the failure test below uses
        // the same value.
        assertEquals(203, crop.requestCode)
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        // Robolectric does not carry the cropper's result back to main by itself, so receiveResult
        // hands it over.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()

        submit(screen, "Cara")
        waitFor { main.navController.currentDestination!!.id == R.id.nav_home }
        val avatar = io { repository.friendDao.loadAll() }.single().avatar!!
        val cropped = File(Uri.parse(avatar).path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        // The centred square of a 60 by 20 picture is 20 by 20 and starts at x = (60 - 20) / 2 =
        // 20, so it is the blue third.
        assertEquals(20, cropped.width)
        assertEquals(20, cropped.height)
        assertEquals(Color.BLUE, cropped.getPixel(10, 10))
        // The corner pixel of the saved crop must be fully transparent.
        assertEquals(0, Color.alpha(cropped.getPixel(0, 0)))
    }

    @Test
    fun anEditedFriendsAvatarIsRemovedByTheCloseIconAndSavedAsNone() {
        // A stored avatar makes the close icon visible once the friend has loaded.
        io { repository.friendDao.insert(Friend("Dee", "file:///avatar.png", 100L)).blockingGet() }
        val screen = editFromHome()
        val remove = screen.requireView().findViewById<android.view.View>(R.id.removeAvatar)
        waitFor { screen.avatarPath != null }
        assertEquals(android.view.View.VISIBLE, remove.visibility)
        remove.performClick()
        // The icon hides at once on the click, before anything is saved.
        assertEquals(android.view.View.GONE, remove.visibility)
        submit(screen, "Dee")
        waitFor { main.navController.currentDestination!!.id == R.id.nav_home }
        // Saving after the removal stores no avatar rather than keeping the old one.
        assertNull(io { repository.friendDao.loadAll() }.single().avatar)
    }

    @Test
    fun aPictureThatCantBeCroppedShowsItsMessage() {
        newFromHome()
        val crop = Intent(main, CropImageActivity::class.java).putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, Bundle().apply {
            // Points at a file that does not exist, so the crop cannot succeed.
            putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri.fromFile(File(app.cacheDir, "missing.png")))
            putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, CropImageOptions())
        })
        // Registers the request on main under code 203 so that the result below reaches the
        // screen's handler.
        main.startActivityForResult(crop, 203)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        shadowOf(main).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
        assertEquals(app.getString(R.string.msg_unsuccessful), ShadowToast.getTextOfLatestToast())
    }
}
