/*
 * Tests the screenshot taken from the home screen and the My Photos screen in a running app under
 * Robolectric, with MediaStoreProvider installed and storage reads granted before each test.
 * Helpers take screenshots through the home menu's share dialog, open My Photos once a given
 * number of pictures are listed, and read the media store back in _id order to compare with what
 * the screens show. Deleting goes through edit mode, row selection and the "DeletePhotos" sheet.
 * The store object is also handed a latch that holds back a listing, and told which pictures
 * belong to another app and when their removal is approved.
 */
package com.cydaro.messageprank.ui.screen.myphoto

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import app.dialog2.DeletePhotosSheet
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.share.ShareCaptureDialogFragment
import com.cydaro.messageprank.ui.screen.RunningApp
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import gallery.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class MyPhotoTest {
    /**
     * Kept for the tests that set its unreadable latch, its foreign list or call approve.
     */
    private lateinit var store: MediaStoreProvider
    /**
     * A new RunningApp per test, started only after storage is granted, so opening My Photos asks
     * for nothing unless a test denies it.
     */
    private lateinit var run: RunningApp

    @Before
    fun startWithStorageAllowed() {
        store = MediaStoreProvider.install()
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        run = RunningApp()
    }

    /** Home's "Screenshot": the share dialog that opens on the saved picture. */
    private fun screenshot(): ShareCaptureDialogFragment {
        run.homeMenu(R.string.conversation_take_capture)
        // The dialog shows only after the capture finishes, so the test waits for it.
        run.waitFor { run.front is ShareCaptureDialogFragment }
        return run.front as ShareCaptureDialogFragment
    }

    /** Screenshots kept (the dialog's save), then My Photos with the app's folder listed. */
    private fun myPhotos(screenshots: Int, listed: Int = screenshots): MyPhotoFragment {
        for (i in 0 until screenshots) {
            // Save closes the dialog back to home; idle lets that happen before the next
            // screenshot is taken.
            screenshot().binding!!.saveButton.performClick()
            run.idle()
        }
        // listed defaults to the screenshots taken; pass more when other pictures in the app's
        // folder should show too, as myPhotos(1, 2) does with another app's picture.
        run.homeMenu(R.string.home_main_photo)
        val photos = run.front as MyPhotoFragment
        run.waitFor { photos.galleries.size == listed }
        return photos
    }

    /** The media store's pictures, oldest first: URI and file. */
    private fun stored(): List<Pair<Uri, String>> =
        run.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "_id")!!.use {
            val rows = ArrayList<Pair<Uri, String>>()
            while (it.moveToNext()) rows.add(Pair(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getString(0)), it.getString(1)))
            rows
        }

    /** A picture another app saved in this folder. */
    private fun saveElsewhere(folder: String): Uri {
        val uri = run.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "other")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        })!!
        // A single byte, not an image; these tests only need a row and a file.
        run.app.contentResolver.openOutputStream(uri)!!.use { it.write(byteArrayOf(1)) }
        return uri
    }

    private fun select(photos: MyPhotoFragment, vararg positions: Int) {
        val rows = run.rows(photos.binding.recycleView)
        // Clicking a row's myViewTop selects it only in edit mode, so callers turn that on first;
        // positions index the rows run.rows returns.
        for (position in positions) rows[position].findViewById<View>(R.id.myViewTop).performClick()
    }

    private fun deleteSelected(photos: MyPhotoFragment) {
        photos.binding.deleteIcon.performClick()
        // Idle lets the sheet be added before it is looked up by tag; its txtRemove confirms the
        // deletion, whose result callers wait for.
        run.idle()
        (photos.childFragmentManager.findFragmentByTag("DeletePhotos") as DeletePhotosSheet).requireView()
            .findViewById<View>(R.id.txtRemove).performClick()
    }

    /**
     * Collects the text of every TextView under the view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aScreenshotFromHomeIsStoredInTheAppsFolderAndOffered() {
        val dialog = screenshot()
        val (uri, path) = stored().single()
        // The file lands under Pictures/FakeIMess with a name made of the app name followed by " -
        // [".
        assertTrue(path, path.contains("/Pictures/FakeIMess/" + run.app.getString(R.string.app_name) + " - ["))
        assertEquals(uri, dialog.galleries.single().uri)
        val picture = BitmapFactory.decodeStream(run.app.contentResolver.openInputStream(uri))
        // The saved picture is as wide as the window's root view.
        assertEquals(run.activity.findViewById<View>(R.id.nav_host_fragment_content_main).rootView.width, picture.width)
    }

    @Test
    fun myPhotosListsTheSavedScreenshotsNewestFirst() {
        saveElsewhere("Pictures/Other")
        val photos = myPhotos(2)
        val screenshots = stored().filter { it.second.contains("/FakeIMess/") }.map { it.first }
        // The picture in Pictures/Other is left out, and the screenshots appear in reverse _id
        // order, newest first.
        assertEquals(screenshots.reversed(), photos.galleries.map { it.uri })
        assertEquals(2, run.rows(photos.binding.recycleView).size)
        assertEquals(View.INVISIBLE, photos.binding.emptyText.visibility)
    }

    @Test
    fun selectingTwoPhotosAndDeletingRemovesThem() {
        val photos = myPhotos(3)
        // The middle one of three stays; rows 0 and 2 are selected and the title shows the count.
        val kept = photos.galleries[1]
        photos.binding.editModeText.performClick()
        select(photos, 0, 2)
        assertEquals("2", photos.binding.titleText.text.toString())
        deleteSelected(photos)
        run.waitFor { photos.galleries.size == 1 }
        assertEquals(listOf(kept.uri), photos.galleries.map { it.uri })
        assertEquals(listOf(kept.uri), stored().map { it.first })
        // Only one file remains in the folder, so the deleted files were removed from disk too,
        // not only from the store.
        assertEquals(1, File(stored()[0].second).parentFile!!.list()!!.size)
    }

    @Test
    fun aListThatCannotBeReadAgainAfterADeletionShowsNoPhotos() {
        val photos = myPhotos(2)
        photos.binding.editModeText.performClick()
        select(photos, 0)
        val unreadable = CountDownLatch(1)
        // The store holds back the listing that follows the deletion until the latch is released.
        store.unreadable = unreadable
        deleteSelected(photos)
        // Edit mode has ended once no row is selectable, while the listing is still held.
        run.waitFor { photos.galleries.none { it.isSelectable } }
        // A frame draws the rows again while the list is read.
        val list = photos.binding.recycleView
        // Asking for the rows lays the list out while the listing is blocked.
        run.rows(list)
        unreadable.countDown()
        // Released, the listing gives nothing, and the screen's list empties.
        run.waitFor { photos.galleries.isEmpty() }
        // The list was told: no row stands for a photo any more.
        assertNull(list.findViewHolderForAdapterPosition(0))
    }

    @Test
    fun theShareDialogSavesCopiesAndSharesThroughAChooser() {
        val copied = screenshot()
        val uri = copied.galleries[0].uri
        copied.binding!!.copyButton.performClick()
        run.idle()
        val clipboard = run.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the screenshot's URI on the clipboard and returns to home.
        assertEquals(uri, clipboard.primaryClip!!.getItemAt(0).uri)
        assertTrue(run.front is HomeFragment)

        screenshot().binding!!.closeButton.performClick()
        val chooser = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The close button starts a chooser wrapping ACTION_SEND for the second screenshot,
        // stored()[1], since the copied one is first.
        assertEquals(stored()[1].first, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        (run.front as ShareCaptureDialogFragment).binding!!.saveButton.performClick()
        run.idle()
        assertTrue(run.front is HomeFragment)
        // Two pictures remain, so neither copying nor sharing removed a screenshot.
        assertEquals(2, stored().size)
    }

    @Test
    fun selectionModeSelectsAllOrNoneSharesTheSelectedAndBackLeavesItFirst() {
        val photos = myPhotos(2)
        photos.binding.editModeText.performClick()
        assertEquals(run.app.getString(R.string.select_items), photos.binding.titleText.text.toString())
        // The select button selects all rows; pressed again below it clears the selection.
        photos.binding.selectButton.performClick()
        assertEquals("2", photos.binding.titleText.text.toString())
        photos.binding.shareIcon.performClick()
        val send = shadowOf(run.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Sharing several sends all selected URIs in the list's order.
        assertEquals(photos.galleries.map { it.uri }, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        photos.binding.selectButton.performClick()
        assertEquals(0, photos.countSelected())

        // The first back only leaves edit mode and restores the title; the second leaves the
        // screen.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.idle()
        assertTrue(run.front is MyPhotoFragment)
        assertEquals(run.app.getString(R.string.my_photo_title), photos.binding.titleText.text.toString())
        assertFalse(photos.galleries.any { it.isSelectable })
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.idle()
        assertTrue(run.front is HomeFragment)
        // The screen's back handler left with it.
        val handlers = OnBackPressedDispatcher::class.java.getDeclaredField("mOnBackPressedCallbacks")
            .apply { isAccessible = true }.get(run.activity.onBackPressedDispatcher) as Collection<*>
        // The screen's back callback must be unregistered once it leaves; the dispatcher's private
        // callback list is read by reflection to check it.
        assertFalse(handlers.contains(photos.backCallback))
    }

    @Test
    fun myPhotosAsksForStorageAndARefusalPointsToTheSettings() {
        shadowOf(run.app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        run.homeMenu(R.string.home_main_photo)
        val request = shadowOf(run.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Refusing keeps home in front and shows a text leading to the settings.
        run.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        run.idle()
        assertTrue(run.front is HomeFragment)
        assertTrue(texts(run.activity.window.decorView).contains(run.app.getString(R.string.goto_settings)))

        run.homeMenu(R.string.home_main_photo)
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The second attempt reuses the first request's code and arguments, now answered with a
        // grant.
        run.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        run.idle()
        val photos = run.front as MyPhotoFragment
        run.waitFor { photos.binding.isSelectAll }
        // No screenshots were taken, so the listing is empty.
        assertEquals(0, photos.galleries.size)
    }

    @Test
    fun deletingAnotherAppsScreenshotAsksTheUserAndDeletesItOnceApproved() {
        // A picture in the app's own folder marked as another app's, so My Photos lists two.
        store.foreign.add(saveElsewhere("Pictures/FakeIMess"))
        val photos = myPhotos(1, 2)
        photos.binding.editModeText.performClick()
        select(photos, 0, 1)
        deleteSelected(photos)
        run.waitFor { shadowOf(run.activity).lastIntentSenderRequest != null }
        // Deleting another app's picture needs the user's approval, asked through an intent sender
        // with request code 1232; one of the two pictures is already gone.
        assertEquals(1232, shadowOf(run.activity).lastIntentSenderRequest.requestCode)
        assertEquals(1, stored().size)

        store.approve()
        // Once the store approves and the activity gets RESULT_OK for 1232, the remaining picture
        // is deleted and the list empties.
        shadowOf(run.activity).callOnActivityResult(1232, Activity.RESULT_OK, null)
        run.waitFor { photos.galleries.isEmpty() }
        assertEquals(emptyList<Any>(), stored())
    }
}
