/*
 * Drives the FaceTime screen of the running app under Robolectric, with the FrontCamera shadow
 * standing in for the device camera and a media store installed before each test. Each test starts
 * with a friend named Ann in the database and reaches the call through her conversation menu, then
 * fakes the preview surface, because the camera view opens only once its SurfaceView's holder
 * reports one. Capture tests put a two-colour JPEG in FrontCamera.frame, save a screenshot and
 * sample colours inside the box cornerBox computes. The other tests follow the gallery picker, the
 * disclaimer dialog, the camera permission request and the links that leave the screen.
 */
package com.cydaro.messageprank.ui.screen.facetime

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.Repository
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.share.ShareCaptureDialogFragment
import com.cydaro.messageprank.ui.screen.RunningApp
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.ui.screen.setting.SettingFragment
import com.cydaro.messageprank.util.App
import com.makeramen.roundedimageview.RoundedDrawable
import gallery.MediaStoreProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mediapicker.dialog.MediaPickerDialogFragment
import model.Friend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * FrontCamera replaces android.hardware.Camera for every test here, and its fit must run before
 * any screen opens the camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FrontCamera::class])
class FaceTimeTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var store: MediaStoreProvider

    @Before
    fun aFriendAndAFrontCamera() {
        // Installed first in each test, before any picture is inserted or any screenshot saved.
        store = MediaStoreProvider.install()
        // Registers camera 0 as front-facing with a low-quality recording profile; without it
        // Robolectric reports no camera at all.
        FrontCamera.fit()
        // Storage reads are granted for the gallery picker; the camera is left ungranted here so
        // each test decides whether a permission request appears.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val repository = Repository(app)
        // Runs the insert on an io thread and blocks the test thread until it ends, so Ann exists
        // before any conversation menu is opened.
        Single.fromCallable { repository.friendDao.insert(Friend("Ann", null, 100L)).blockingGet() }
            .subscribeOn(Schedulers.io()).blockingGet()
    }

    /** From the start to the FaceTime call with Ann, the camera allowed; the camera's preview shown. */
    private fun faceTime(): RunningApp {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val run = RunningApp()
        // After this the front fragment is a FaceTimeFragment, which screen() relies on.
        run.conversationMenu(R.string.conversation_facetime, "Ann")
        showPreview(run, screen(run).cameraView)
        return run
    }

    /**
     * Throws if the front fragment is not a FaceTimeFragment or its binding is gone, so call it
     * only while the call screen is showing.
     */
    private fun screen(run: RunningApp) = (run.front as FaceTimeFragment).binding!!

    /** The window's surface for the camera's preview, which Robolectric never creates. */
    private fun showPreview(run: RunningApp, camera: View) {
        // Depth-first list of the view and all its descendants, each parent before its children.
        fun all(view: View): List<View> =
            if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)
        // The first SurfaceView in tree order under the camera view is taken as the preview;
        // Robolectric's shadow hands a fake holder for it.
        val holder = shadowOf(all(camera).filterIsInstance<SurfaceView>().first()).fakeSurfaceHolder
        // Looping over a copy keeps the loop intact if a callback adds or removes callbacks during
        // surfaceCreated.
        for (callback in holder.callbacks.toList()) callback.surfaceCreated(holder)
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, camera.width, camera.height)
        // Capturing needs an opened camera, so this waits until the camera view reports it; the
        // last test calls this again after coming back from settings.
        run.waitFor { screen(run).cameraView.isOpened }
    }

    /** A 640 x 480 JPEG in two colours, split down the middle or across, with this EXIF orientation. */
    private fun frame(first: Int, second: Int, across: Boolean, orientation: Int): ByteArray {
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        canvas.drawColor(second)
        // Not across, the first colour fills the left half (0..320 x 0..480) and the second the
        // right; across, the first fills the top half (640 x 240) and the second the bottom.
        canvas.drawRect(0f, 0f, if (across) 640f else 320f, if (across) 240f else 480f, Paint().apply { color = first })
        val file = File(app.cacheDir, "frame.jpg")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Bitmap.compress writes no EXIF, so the orientation tag is added to the saved file
        // afterwards and saveAttributes rewrites it.
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString()); saveAttributes() }
        // The cache file is reused on each call; the bytes are read into memory so a later frame
        // doesn't change one already handed to FrontCamera.
        return file.readBytes()
    }

    /** Captures, then cuts the corner box out of the saved screenshot. */
    private fun captureCornerBox(run: RunningApp): Bitmap {
        screen(run).captureTwo.performClick()
        run.waitFor { run.front is ShareCaptureDialogFragment }
        // The dialog's first gallery entry is the screenshot the capture just saved.
        val uri = (run.front as ShareCaptureDialogFragment).galleries[0].uri!!
        val shot = BitmapFactory.decodeStream(app.contentResolver.openInputStream(uri))
        val box = cornerBox(shot.width, shot.height)
        // Throws if the box reaches outside the screenshot, so the shot must be at least as large
        // as the screen cornerBox assumes.
        return Bitmap.createBitmap(shot, box.left, box.top, box.width(), box.height())
    }

    /** Where a capture puts the camera frame on a screen of this size. */
    private fun cornerBox(screenWidth: Int, screenHeight: Int): Rect {
        val res = app.resources
        val width = res.getDimensionPixelSize(R.dimen.face_time_preview_camera_width)
        val height = res.getDimensionPixelSize(R.dimen.face_time_preview_camera_height)
        val margin = res.getDimensionPixelSize(R.dimen.face_time_preview_camera_margin)
        // With a 2000 px tall screen, a 300 px box and a 20 px margin: 2000 - 420 - 300 - 20 =
        // 1260 for the top and 1560 for the bottom; toInt truncates.
        val top = (screenHeight - screenHeight * 0.21f - height - margin).toInt()
        // Right-aligned with the margin: on a 1000 px wide screen with a 200 px box and 20 px
        // margin the box spans 780..980.
        return Rect(screenWidth - width - margin, top, screenWidth - margin, top + height)
    }

    /**
     * Samples at fractions of the size: at(0.25f, 0.5f) on a 200 x 300 bitmap reads (50, 150). A
     * fraction of 1 would fall outside the bitmap.
     */
    private fun Bitmap.at(x: Float, y: Float) = getPixel((width * x).toInt(), (height * y).toInt())

    private fun assertColour(expected: Int, actual: Int) {
        // Each channel must differ by less than 40, which absorbs JPEG and scaling drift; expected
        // 0xFF00FF00 against 0xFF10E820 passes (16, 24, 32). Alpha is not compared.
        val near = Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40 &&
            Math.abs(Color.blue(expected) - Color.blue(actual)) < 40
        assertTrue("${Integer.toHexString(expected)} != ${Integer.toHexString(actual)}", near)
    }

    /**
     * Throws a ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun disclaimer(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun faceTimeShowsTheCallersImagePickedFromTheGallery() {
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "caller")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Camera")
        })!!
        // Blue, with a red bottom third behind the call's buttons.
        val caller = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The red band runs from y 333 to 500 of 500, the bottom third.
        Canvas(caller).drawRect(0f, 333f, 300f, 500f, Paint().apply { color = Color.RED })
        app.contentResolver.openOutputStream(uri)!!.use { caller.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val run = faceTime()
        screen(run).addImage.performClick()
        run.idle()
        // The add-image tap opens the disclaimer first; its positive button leads on to the
        // picker.
        disclaimer().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()
        val picker = (run.front as FaceTimeFragment).childFragmentManager.findFragmentByTag("PickMedia") as MediaPickerDialogFragment
        val grid = picker.dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        // The caller's picture is the only image inserted, so one grid item means the picker has
        // finished loading.
        run.waitFor { grid.adapter!!.itemCount == 1 }
        run.rows(grid)[0].performClick()
        run.waitFor { screen(run).addImage.visibility == View.GONE }
        val shown = (screen(run).faceTimeImage.drawable as RoundedDrawable).sourceBitmap
        // The centre (150, 250 before any scaling) lies above the red band, so it stays blue.
        assertColour(Color.BLUE, shown.getPixel(shown.width / 2, shown.height / 2))
        // The buttons' panel gets a blurred copy of the picture's part behind it: the red.
        run.waitFor { screen(run).botBlurImage.drawable != null }
        val blurred = (screen(run).botBlurImage.drawable as BitmapDrawable).bitmap.at(0.5f, 0.5f)
        // Blurring mixes colours, so the test only asks that red outweighs blue at the centre.
        assertTrue(Integer.toHexString(blurred), Color.red(blurred) > Color.blue(blurred))
    }

    @Test
    fun aCaptureSavesAScreenshotWithTheMirroredCameraFrameInItsCornerBox() {
        // Split down the middle: green left, magenta right. Mirrored in the corner box, magenta
        // appears on the left and green on the right.
        FrontCamera.frame = frame(Color.GREEN, Color.MAGENTA, false, ExifInterface.ORIENTATION_NORMAL)
        val run = faceTime()
        val screen = screen(run)
        val box = captureCornerBox(run)
        assertColour(Color.MAGENTA, box.at(0.25f, 0.5f))
        assertColour(Color.GREEN, box.at(0.75f, 0.5f))
        assertEquals(View.VISIBLE, screen.cardView.visibility)
        // The screen shows the preview in that box.
        val root = run.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val card = IntArray(2).also { screen.cardView.getLocationInWindow(it) }
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        val expected = cornerBox(root.width, root.height)
        assertEquals(expected.width() to expected.height(), screen.cardView.width to screen.cardView.height)
        // Positions are measured from the root's window location, with a 1 px tolerance for
        // rounding.
        assertEquals(expected.left.toFloat(), (card[0] - origin[0]).toFloat(), 1f)
        assertEquals(expected.top.toFloat(), (card[1] - origin[1]).toFloat(), 1f)
    }

    @Test
    fun aFrameTakenSidewaysIsTurnedUprightBeforeItIsMirrored() {
        // Split across: green on top, magenta below, tagged as needing a 90 degree turn.
        FrontCamera.frame = frame(Color.GREEN, Color.MAGENTA, true, ExifInterface.ORIENTATION_ROTATE_90)
        val box = captureCornerBox(faceTime())
        // the frame's top half, turned to its right side and mirrored to the left
        assertColour(Color.GREEN, box.at(0.25f, 0.25f))
        // Green at both the top and bottom of the left column shows the split now runs down the
        // middle, not across.
        assertColour(Color.GREEN, box.at(0.25f, 0.75f))
        assertColour(Color.MAGENTA, box.at(0.75f, 0.5f))
    }

    @Test
    fun theCameraIsAskedForAndTheDisclaimerTheStatusBarAndTheEndButtonLeadAway() {
        // Denying the camera makes opening the call ask for it; the assertions below check that
        // only the camera is asked for.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val run = RunningApp()
        run.conversationMenu(R.string.conversation_facetime, "Ann")
        val request = shadowOf(run.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Grants the camera, then delivers the request's result to the activity as if the user
        // allowed it.
        run.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        run.idle()
        showPreview(run, screen(run).cameraView)

        screen(run).faceTimeImage.performClick()
        run.idle()
        // The caller image also opens the disclaimer; its negative button closes it without
        // opening the picker and without making the app premium.
        disclaimer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        run.idle()
        assertNull((run.front as FaceTimeFragment).childFragmentManager.findFragmentByTag("PickMedia"))
        assertFalse(app.isPremium)

        screen(run).statusBar.performClick()
        run.idle()
        assertTrue(run.front is SettingFragment)
        // Back from settings to the call, whose camera view is handed a preview surface again
        // below.
        run.activity.navController.popBackStack()
        run.idle()
        showPreview(run, screen(run).cameraView)
        screen(run).cancelImage.performClick()
        run.idle()
        // The cancel button leaves the call for the conversation.
        assertTrue(run.front is ConversationFragment)
    }
}
