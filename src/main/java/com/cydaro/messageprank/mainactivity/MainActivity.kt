/*
 * Hosts every screen in one navigation host and sets up app-wide services at start: the night mode
 * from preferences, the view model, billing, the ad SDK, a rate dialog, a privacy consent dialog
 * and a remote block list stored on App. A screenshot starts in storeBitmapAndSave, waits for
 * storage permissions if needed, and is finished by saveScreenshot. saveScreenshot draws the root
 * view, overlays a rounded, centre-cropped camera frame when one is pending, and passes the result
 * to the view model. Activity results, the touch handler and the status-bar settings menus all act
 * on the host's current child fragment, so they depend on which screen is showing.
 */
package com.cydaro.messageprank.mainactivity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import api.ApiClient
import app.callback.CallbackDispatcher

import app.ads4.AdBaseActivity
import base.BillingListener

import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.share.ShareCaptureDialogFragment
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment
import com.cydaro.messageprank.ui.screen.myphoto.MyPhotoFragment
import com.cydaro.messageprank.util.App
import com.cydaro.messageprank.util.DataEncoder
import com.cydaro.messageprank.util.ColorUtil
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.vallavo.lightingpre.network.RemoteServices
import com.theartofdev.edmodo.cropper.CropImage

import app.databinding.ActivityMainBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import main.MainViewModel

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONException
import org.json.JSONObject

import app.dialog2.PrivacyDialog
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.mediapicker.ClickActionListener
import app.settings.SettingActionListener
import app.settings.SettingItemClickListener
import clock.ServerTime
import com.cydaro.messageprank.ui.screen.setting.SettingFragment
import com.google.android.play.core.review.ReviewManagerFactory
import menu.SettingClickListener
import share.ShareHelper
import share.ShareType

import app.dialog3.RateDialog

import request.AppInfoCallback
import request.AppInfoRequest

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.util.ApiConstants
import prefs.PreferenceHolder

/**
 * Several members reach the visible screen as the first child of the nav host
 * R.id.nav_host_fragment_content_main rather than through NavController.
 */
class MainActivity : AdBaseActivity() {

    /**
     * Stays null until onCreate builds it; onSupportNavigateUp force-unwraps it, so Up must not be
     * handled before onCreate.
     */
    private var appBarConfiguration: AppBarConfiguration? = null
    /**
     * Set in onCreate; the snackbar and saveScreenshot both use its root view, which is also the
     * area captured in the screenshot.
     */
    private var binding: ActivityMainBinding? = null
    lateinit var navController: NavController
    lateinit var viewModel: MainViewModel
    /**
     * Holds the camera frame from storeBitmapAndSave until saveScreenshot runs, so it survives the
     * permission request; null means the screenshot gets no camera overlay, and it is reset after
     * each save.
     */
    private var pendingBitmap: Bitmap? = null
    lateinit var rateDialog: RateDialog
    private var privacyDialog: PrivacyDialog? = null

    /**
     * The callback answers a save that waited for the permissions, with or without a camera
     * bitmap. It checks the permissions again because the user may grant only some of them.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            run {
                if (ColorUtil.hasPermissions(this, *ColorUtil.storagePermissions())) {
                    saveScreenshot()
                } else {
                    showPermissionSnackbar()
                }
            }
        }

    /**
     * nav_home is the only top-level destination, so Up from it returns false and falls back to
     * the superclass.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration!!) || super.onSupportNavigateUp()
    }

    /**
     * Chooses between two prompts after a denial: a toast when any storage permission still
     * warrants a rationale, otherwise a long snackbar whose action opens this app's system details
     * page.
     */
    fun showPermissionSnackbar() {
        var shouldShowRationale = false
        // shouldShowRequestPermissionRationale exists only from API 23; below that the flag stays
        // false and the settings snackbar is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in ColorUtil.storagePermissions()) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    shouldShowRationale = true
                    break
                }
            }
        }
        // A false rationale after a denial means the system will not show the request dialog
        // again, so only the settings page can grant the permission.
        if (!shouldShowRationale) {
            Snackbar.make(
                binding!!.root,
                getString(R.string.goto_settings),
                Snackbar.LENGTH_LONG
            ).setAction(getString(R.string.settings)) {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }.show()
            return
        }
        Toast.makeText(this, getString(R.string.grant_permission), Toast.LENGTH_SHORT).show()
    }

    /**
     * Each call builds a new dialog; the same flag goes to the dialog as the "Data" argument and
     * to the listener, where it decides whether declining closes the app.
     */
    fun showPrivacyDialog(isShowBackButton: Boolean) {
        privacyDialog = PrivacyDialog().also {
            val bd = Bundle()
            bd.putBoolean("Data", isShowBackButton)
            it.arguments = bd
            it.listener = PrivacyPolicyListener(isShowBackButton, this)
        }
        privacyDialog!!.show(supportFragmentManager, "Privacy")

    }

    /**
     * Declining finishes the activity only when showExit is true; accepting stores Key_PolicyDone,
     * which onCreate reads to skip the dialog on later starts.
     */
    class PrivacyPolicyListener(private val showExit: Boolean, private val activity: MainActivity) :
        PrivacyDialog.OnPrivacyChoiceListener {
        override fun onDecline() {
            if (showExit) {
                activity.finish()
            }
        }

        override fun onAccept() {
            PreferenceHolder.getInstance(activity.context!!).prefs.edit()
                .putBoolean("Key_PolicyDone", true).apply()
        }

    }

    /**
     * A null bitmap gives a plain screenshot of the screen; when permissions are missing, the
     * launcher callback finishes the save once the user answers.
     */
    fun storeBitmapAndSave(bitmap: Bitmap?) {
        pendingBitmap = bitmap
        if (ColorUtil.hasPermissions(this, *ColorUtil.storagePermissions())) {
            saveScreenshot()
        } else {
            permissionLauncher.launch(ColorUtil.storagePermissions())
        }
    }

    /**
     * The root view must already be laid out, because createBitmap throws for a width or height of
     * zero.
     */
    private fun saveScreenshot() {
        val view = binding!!.root
        val bitmap =
            Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        pendingBitmap?.let { source ->
            val matrix = Matrix()
            val outputCameraWidthInt =
                view.context.resources.getDimensionPixelSize(R.dimen.face_time_preview_camera_width)
            val outputCameraHeightInt =
                view.context.resources.getDimensionPixelSize(R.dimen.face_time_preview_camera_height)
            // The larger of the two ratios is used so that the scaled frame covers the preview box
            // on both axes. Example: box 300x400 and source 600x600 give 0.5 and 0.667, so 0.667
            // is used, the frame becomes 400x400, and the crop starts at x = 200 - 150 = 50 and y
            // = 200 - 200 = 0.
            var scaleWidth =
                outputCameraWidthInt.toFloat() / source.width.toFloat()
            val scaleHeight =
                outputCameraHeightInt.toFloat() / source.height.toFloat()
            if (scaleWidth < scaleHeight) {
                scaleWidth = scaleHeight
            }
            // The same factor on both axes keeps the frame's aspect ratio, so only the crop
            // removes content.
            matrix.postScale(scaleWidth, scaleWidth)
            val scaledBitmap =
                Bitmap.createBitmap(
                    source,
                    0,
                    0, source.width, source.height, matrix, false
                )
            // Crops the middle of the scaled frame to exactly the preview dimensions.
            val croppedImage = Bitmap.createBitmap(
                scaledBitmap,
                scaledBitmap.width / 2 - outputCameraWidthInt / 2,
                scaledBitmap.height / 2 - outputCameraHeightInt / 2,
                outputCameraWidthInt,
                outputCameraHeightInt,
            )
            val roundedCorner =
                view.context.resources.getDimensionPixelSize(R.dimen.face_time_preview_camera_round_corner)
                    .toFloat()
            val imageBitmap =
                Bitmap.createBitmap(
                    croppedImage.width,
                    croppedImage.height,
                    Bitmap.Config.ARGB_8888
                )
            val previewCanvas = Canvas(imageBitmap)
            val rect = RectF(
                0.0f, 0.0f, croppedImage.width.toFloat(),
                croppedImage.height.toFloat()
            )
            // Path.addRoundRect takes an x and a y radius for each of the four corners, which
            // makes eight values, all equal here.
            val outerRadii = floatArrayOf(
                roundedCorner,
                roundedCorner,
                roundedCorner,
                roundedCorner,
                roundedCorner,
                roundedCorner,
                roundedCorner,
                roundedCorner
            )
            val path = Path()
            path.addRoundRect(rect, outerRadii, Path.Direction.CCW)
            // The clip is set before drawing, so pixels outside the rounded corners stay
            // transparent in imageBitmap.
            previewCanvas.clipPath(path)
            previewCanvas.drawBitmap(croppedImage, 0.0f, 0.0f, null)
            // Aligns the preview's right edge one margin in from the view's right edge.
            val left =
                (view.width - view.context.resources.getDimensionPixelSize(R.dimen.face_time_preview_camera_width) - view.context.resources.getDimensionPixelSize(
                    R.dimen.face_time_preview_camera_margin
                )).toFloat()
            // The bottom edge sits one margin above a band of 0.21 of the view height. Example:
            // with a view height of 2000, top = 2000 - 420 - previewHeight - margin.
            val top =
                (view.height.toFloat() - (view.height.toFloat() * 0.21f) - view.context.resources.getDimensionPixelSize(
                    R.dimen.face_time_preview_camera_height
                ) - view.context.resources.getDimensionPixelSize(R.dimen.face_time_preview_camera_margin).toFloat())
            canvas.drawBitmap(imageBitmap, left, top, null)
            // The caller's bitmap is recycled here and cannot be drawn again after the save.
            source.recycle()
        }

        // Clearing pendingBitmap stops the next save without a camera frame from reusing this one.
        viewModel.screenshot(this, bitmap)
        pendingBitmap = null
    }


    /**
     * Only the first child of the nav host is inspected, so these results are routed to whichever
     * screen is currently shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        val childFragment =
            navHostFragment!!.childFragmentManager.fragments[0] as Fragment?
        when (requestCode) {
            // A successful crop reaches the screen only when AddConversationFragment is current,
            // and its image uri becomes the avatar; the crop error code shows a toast whichever
            // screen is current.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK && childFragment is AddConversationFragment) {
                val extras =
                    if (data != null) data.getParcelableExtra<CropImage.ActivityResult?>(
                        CropImage.CROP_IMAGE_EXTRA_RESULT
                    ) else null
                val avatarPath = extras!!.uri
                childFragment.bindingAvatar(avatarPath)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, getString(R.string.msg_unsuccessful), Toast.LENGTH_SHORT)
                    .show()
            }
            // On success, ShareCaptureDialogFragment reloads its galleries; any other non-null
            // child is treated as MyPhotoFragment and its selected galleries are deleted.
            1232 -> if (resultCode == Activity.RESULT_OK) {
                childFragment?.let {
                    if (childFragment is ShareCaptureDialogFragment) {
                        childFragment.viewModel!!.refreshGalleries(childFragment.galleries)
                    } else {
                        (childFragment as MyPhotoFragment).viewModel!!.deletePhotos(childFragment.selectedGalleries)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val pref = PreferenceHolder.getInstance(this)
        // The night mode is set before super.onCreate, so it is in place before the layout is
        // inflated.
        if (pref.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )
        appBarConfiguration = AppBarConfiguration.Builder(R.id.nav_home).build()
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        // The view model is scoped to this activity, so it survives configuration changes; the
        // lifecycle-bound observer gets its state changes through CallbackDispatcher.
        viewModel = ViewModelProvider(this, MainViewModel.Factory(application)).get(MainViewModel::class.java)
        viewModel.state.observe(this, CallbackDispatcher(this))
        // The listener is attached before connecting; an already-connected helper is handled at
        // once, and startConnection is then called in both cases.
        billingHelper!!.listener = BillingListener(this)
        if (billingHelper!!.isConnected) {
            onBillingConnected()
        }
        billingHelper!!.startConnection()

        // The mediation provider is set before initializeSdk; nothing waits for the empty
        // initialization callback.
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX)
        AppLovinSdk.getInstance(this)
            .initializeSdk(object : AppLovinSdk.SdkInitializationListener {
                override fun onSdkInitialized(config: AppLovinSdkConfiguration?) {
                }
            })

        // The dialog's cancel does nothing, exit finishes the activity, and rate opens this
        // package's store page; the dialog is only built here.
        val builder = RateDialog.Builder(this)
        builder.titleText = getString(R.string.exit_app)
        builder.messageText = getString(R.string.rate_me_1)
        builder.cancelText = getString(R.string.cancel)
        builder.cancelListener = { }
        builder.exitText = getString(R.string.exit)
        builder.exitListener = { finish() }
        builder.rateText = getString(R.string.rate_now)
        builder.rateListener = {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        rateDialog = RateDialog(builder)

        val preferenceHolder = PreferenceHolder.getInstance(this)
        // The consent dialog appears, with exit on decline, on every start until the user accepts.
        if (!preferenceHolder.prefs.getBoolean("Key_PolicyDone", false)) {
            showPrivacyDialog(true)
        }
        getBlackList()
    }


    /**
     * Builds a JSON body with time, pk, code and type, passes it through DataEncoder, and sends it
     * with the shared ApiClient's Retrofit service; the reply is parsed by the listener given to
     * AppInfoRequest.
     */
    private fun getBlackList() {
        val listener = object : AppInfoRequest.Listener {
            // The reply must hold data_apps.black_list. A missing data_apps throws before clear()
            // and keeps the old list. A missing black_list throws after clear() and leaves the
            // list empty. Entries are lowercased with the default locale, and every exception is
            // swallowed.
            override fun onSuccess(json: String) {
                val app = application as App
                try {
                    val data: JSONObject = JSONObject(json).optJSONObject("data_apps")!!
                    val jsonBlackList = data.optJSONArray("black_list")
                    app.blackList.clear()
                    val length = jsonBlackList!!.length()
                    for (i in 0 until length) {
                        app.blackList.add(jsonBlackList.getString(i).lowercase(Locale.getDefault()))
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            // On errors App.blackList keeps whatever it held before.
            override fun onError(error: String) {
            }
        }
        val request = AppInfoRequest(this, listener)
        // Unix time in seconds.
        val time = (System.currentTimeMillis() / 1000L).toString()
        val appPackage = request.context.packageName
        val jsonObject = JSONObject()
        try {
            jsonObject.put("time", time)
            jsonObject.put("pk", appPackage)
            jsonObject.put("code", 1)
            jsonObject.put("type", "information_app")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var body = jsonObject.toString()
        try {
            // If encoding throws, the plain JSON string is sent instead.
            body = DataEncoder.encode(body)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The client and its service are created lazily once and reused by later calls; only a
        // missing service triggers a rebuild of the OkHttp client.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        val apiClient = ApiClient.instance!!
        if (apiClient.service == null) {
            val logging = HttpLoggingInterceptor()
            // Level NONE makes the interceptor log nothing.
            logging.level = HttpLoggingInterceptor.Level.NONE
            // Both the read and connect timeouts are 5 seconds.
            apiClient.httpClient = OkHttpClient.Builder()
                .readTimeout(5000L, TimeUnit.MILLISECONDS)
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .addInterceptor(logging)
                .build()
            val gson = GsonBuilder().setLenient().create()
            apiClient.service = Retrofit.Builder()
                .baseUrl(ApiConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(apiClient.httpClient as OkHttpClient)
                .build()
                .create(RemoteServices::class.java)
        }
        val service = apiClient.service
        // The timestamp is taken again here, so it can be one second later than the "time" in the
        // body when a second boundary passes between the two reads.
        service!!.getData(
            ApiConstants.REQUEST_KEY,
            body,
            (System.currentTimeMillis() / 1000L).toString()
        ).enqueue(AppInfoCallback(request))
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed. On ACTION_UP, on the home
     * and add-conversation screens only, a tap outside the focused EditText's vertical band clears
     * focus and hides the keyboard; the superclass result is always returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val view = currentFocus
            if (view == null) {
                return super.onTouchEvent(event)
            }
            val leftTopLocation = IntArray(2)
            view.getLocationInWindow(leftTopLocation)
            view.getGlobalVisibleRect(Rect())
            event.rawX
            val rawY = event.rawY.toInt()
            if (navController.currentDestination!!.id != R.id.nav_home &&
                navController.currentDestination!!.id != R.id.nav_add_conversation
            ) {
                return super.onTouchEvent(event)
            }
            if (view is EditText) {
                // A tap inside the focused field's vertical bounds keeps the keyboard open
                if (rawY >= leftTopLocation[1] && rawY <= view.height + leftTopLocation[1]) {
                    return super.onTouchEvent(event)
                }
                view.clearFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Runs each time focus returns, on API 30 and above only, because the system can bring the
     * bars back. It hides the keyboard and the system bars, and the bars can be revealed briefly
     * by a swipe.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(window, true)
                val insetsController = window.insetsController!!
                insetsController.hide(WindowInsets.Type.ime())
                insetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.hide(WindowInsets.Type.systemBars())
            }
        }
    }

    /** Shares the app's store link as text. */
    fun shareApp() {
        // Appends the server clock in seconds as the time parameter.
        val link = String.format("https://play.google.com/store/apps/details?id=%s&time=%s", packageName, ServerTime.now() / 1000)
        ShareHelper.from(this).share(ShareType.TEXT, link)
    }

    /** Play's in-app review flow. */
    fun inAppReview() {
        // The review flow launches only when the request task succeeds; failures are ignored.
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(this, request.result)
        }
    }

    /**
     * Null unless the visible screen is SettingFragment, so the picker and status menus below do
     * nothing on any other screen.
     */
    private val settingFragment: SettingFragment?
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            ?.childFragmentManager?.fragments?.firstOrNull() as? SettingFragment

    // The status bar's settings: the clock picked in a time dialog, and the mobile, wifi and
    // battery levels, each stepping to its next level (labels are the levels' names).
    fun showTimePickerDialog(activity: AppCompatActivity) {
        settingFragment?.let {
            // The picker starts at the time shown; the splash's time has an emptied format (":"),
            // so a label that holds no time starts it at the current time.
            val label = it.binding!!.currentTime
            // The regex must match the whole label. "9:05" and "12:30" keep their value, while ":"
            // or empty text is replaced with the current time in 24-hour HH:mm format.
            if (!label.text.matches(Regex("\\d+:\\d+"))) label.text = SimpleDateFormat("HH:mm", Locale.US).format(Date())
            SettingActionListener(it, 2).onClick(null)
        }
    }

    /**
     * Each status menu hands its labels and the tapped TextView to a different listener bound to
     * the settings screen; the activity argument is not read.
     */
    fun showMobileStatusMenu(activity: AppCompatActivity, labels: Array<String>, textView: TextView) {
        settingFragment?.let { ClickActionListener(it, labels).onClick(textView) }
    }

    fun showWifiStatusMenu(activity: AppCompatActivity, labels: Array<String>, textView: TextView) {
        settingFragment?.let { SettingItemClickListener(it, labels).onClick(textView) }
    }

    fun showBatteryStatusMenu(activity: AppCompatActivity, labels: Array<String>, textView: TextView) {
        settingFragment?.let { SettingClickListener(it, labels).onClick(textView) }
    }
}
