/*
 * Receives results from several sources and applies each one to the object it was built with: a
 * background image query, permission results, view-model state updates, ad loader and ad
 * controller events, and media player callbacks. The private constructor stores a type code and a
 * target, and each public constructor fixes that code for one kind of target. Most interface
 * methods ignore the type code and simply cast the target to the one kind they serve. The methods
 * accept and onChanged are the only ones that branch on the code. Calling a method meant for a
 * different kind of target fails at its cast.
 */
package app.callback

import android.content.ContentUris
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import androidx.media2.common.SessionPlayer
import androidx.media2.player.MediaPlayer

import androidx.activity.result.ActivityResultCallback

import com.cydaro.imessageprank.R
import com.cydaro.messageprank.data.model.Gallery
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import com.cydaro.messageprank.ui.screen.myphoto.MyPhotoFragment
import com.cydaro.messageprank.ui.screen.setting.SettingFragment
import com.cydaro.messageprank.util.ColorUtil
import com.mopub.common.CloseableLayout
import com.mopub.mobileads.FullscreenAdController

import java.util.ArrayList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation

import tasks.PendingTask
import tasks.SettingTask

import app.nav.NavDirections
import ads.GoogleNativeAdLoader
import ads.AdCallback
import adconfig.model.AdNetworkType
import app.dialog.EditMessageViewModel
import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins
import app.dialogs.HomeViewModel
import model.ChatMessage
import model.Friend
import app.outcome.UiState
import main.MainViewModel
import androidx.lifecycle.Observer
import com.google.android.gms.ads.nativead.NativeAd
import functions.Transformer
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import urlaction.UrlActionViewModel

// One class serving several callbacks; "type" tells which target and body are in use.
class CallbackDispatcher private constructor(@JvmField val type: Int, @JvmField val target: Any) :
    MediaPlayer.j0_2, Transformer, SingleOnSubscribe<Any?>, ActivityResultCallback<Map<String, Boolean>>,
    Consumer<Any?>, Observer<Any?>, AdCallback, NativeAd.OnNativeAdLoadedListener, CloseableLayout.OnCloseListener {

    /**
     * Each constructor fixes the type code that accept and onChanged switch on, so a new target
     * type needs its own code and a matching branch there.
     */
    constructor(target: HomeViewModel) : this(4, target)
    constructor(target: UrlActionViewModel) : this(5, target)
    constructor(target: EditMessageViewModel) : this(7, target)
    constructor(target: MainViewModel) : this(9, target)
    constructor(target: HomeFragment) : this(8, target)
    constructor(target: MyPhotoFragment) : this(10, target)
    constructor(target: SettingFragment) : this(11, target)
    constructor(target: GoogleNativeAdLoader) : this(12, target)
    constructor(target: FullscreenAdController) : this(13, target)
    constructor(target: Context) : this(2, target)
    constructor(target: MediaPlayer.z) : this(0, target)
    constructor(target: MainActivity) : this(3, target)
    constructor(target: AddConversationFragment) : this(6, target)

    /**
     * The argument is ignored. The method casts the target to PendingTask, runs it, and always
     * returns null.
     */
    override fun apply(obj: Any?): Any? {
        val item = target as PendingTask
        item.execute()
        return null
    }

    /**
     * The permission map is not read. The method checks the storage permissions again itself and
     * only navigates to the photo screen when all of them are granted. Otherwise it asks the
     * activity to show its permission snackbar.
     */
    override fun onActivityResult(permissions: Map<String, Boolean>) {
        val fragment = target as HomeFragment
        if (ColorUtil.hasPermissions(fragment.mainActivity, *ColorUtil.storagePermissions())) {
            fragment.run {
                Navigation.findNavController(binding.root).navigate(ActionOnlyNavDirections(R.id.action_to_nav_myPhoto))
            }
        } else {
            fragment.mainActivity!!.showPermissionSnackbar()
        }
    }

    /**
     * Types 5, 7 and 4 are matched here, and every other type falls to the MainViewModel branch,
     * so a new type reaching this method must be added before else or its cast fails.
     */
    override fun accept(o: Any?) {
        when (type) {
            5 -> {
                val urlActionViewModel = target as UrlActionViewModel
                // The value arrives as a nullable Throwable and is stored as the error of a
                // status-6 state, with no data.
                val error = o as Throwable?

                urlActionViewModel.state.setValue(
                    UiState(null, 6, error, null)
                )
            }
            7 -> {
                val messageViewModel = target as EditMessageViewModel
                (o as ChatMessage?)?.let {
                    messageViewModel.state.setValue(
                        UiState(it, 3, null, null)
                    )
                } ?: messageViewModel.state.setValue(UiState(null, 6, null, null))
            }
            4 -> {
                val viewModel = target as HomeViewModel

                viewModel.state.setValue(
                    UiState(null, 6, null, null)
                )
            }
            else -> {
                val viewModel = target as MainViewModel

                viewModel.state.setValue(
                    UiState(null, 6, null, null)
                )
            }
        }
    }

    /**
     * Reads the device's image index and collects matching images as Gallery items. It then ends
     * the Single once, with the list on success or with an error when nothing was found.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val context = target as Context
        val galleries = ArrayList<Gallery>()
        
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.TITLE
        )
        
        // The LIKE pattern matches any image whose stored path contains that folder segment. The
        // sort order puts the most recently added images first.
        val selection = "_data like '%/FakeIMess/%'"
        val sortOrder = "date_added DESC"

        // On scoped storage each item's data is the string form of its content URI. On the other
        // branch it is the file path from the DATA column. Only that other branch tolerates a null
        // cursor and catches exceptions from the query.
        if (ColorUtil.isScopedStorage()) {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                null,
                sortOrder
            )!!.apply {
                // An empty cursor makes moveToFirst return false, so no items are added.
                if (moveToFirst()) {
                    do {
                        val id = getLong(getColumnIndex(MediaStore.Images.Media._ID))
                        val jpeg = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        val data = jpeg.toString()
                        var title = getString(getColumnIndex(MediaStore.Images.Media.TITLE))
                        // A null or empty title is replaced by the app's "unknown" string.
                        if (title.isNullOrEmpty()) title = context.getString(R.string.unknown)
                        val dateModified = getLong(getColumnIndex(MediaStore.Images.Media._ID))
                        galleries.add(Gallery(dateModified, data, jpeg, title))
                    } while (moveToNext())
                }
                // The cursor is closed inside apply, after the loop and before the list is
                // checked.
                close()
            }
        } else {
            try {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    null,
                    sortOrder
                )?.apply {
                    if (moveToFirst()) {
                        do {
                            // Both branches build the URI the same way: the row's _ID is appended
                            // to the external images URI, so row 42 gives that URI with "/42"
                            // added.
                            val id = getLong(getColumnIndex(MediaStore.Images.Media._ID))
                            val jpeg = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                            val data = getString(getColumnIndex(MediaStore.Images.Media.DATA))
                            var title = getString(getColumnIndex(MediaStore.Images.Media.TITLE))
                            if (title.isNullOrEmpty()) title = context.getString(R.string.unknown)
                            val dateModified = getLong(getColumnIndex(MediaStore.Images.Media._ID))
                            galleries.add(Gallery(dateModified, data, jpeg, title))
                        } while (moveToNext())
                    }
                    close()
                }
            } catch (e: Exception) {
                // The error is only printed. Rows read before the exception stay in the list,
                // which may therefore be partial or empty.
                e.printStackTrace()
            }
        }

        // With zero matching rows the Single ends with a bare Throwable. If the subscriber has
        // already disposed, tryOnError returns false and the error goes to RxJava's global handler
        // instead of being dropped.
        if (galleries.isEmpty()) {
            val error = Throwable()
            if (!emitter.tryOnError(error)) {
                RxJavaPlugins.onError(error)
            }
        } else {
            emitter.onSuccess(galleries)
        }
    }

    /**
     * Stores the loaded ad and clears the loading flag. It then tells any listener the load came
     * from TYPE_GG and resets the failure counter to zero.
     */
    override fun onNativeAdLoaded(c: NativeAd) {
        val googleNativeAdLoader = target as GoogleNativeAdLoader
        googleNativeAdLoader.nativeAds.add(c)
        googleNativeAdLoader.loading = false
        googleNativeAdLoader.listener?.onAdLoaded(AdNetworkType.TYPE_GG)
        googleNativeAdLoader.failedAttempts = 0
    }

    /**
     * Calls onPlaylistChanged with the target's this$0 and null for both remaining arguments.
     */
    override fun f(cb: SessionPlayer.PlayerCallback) {
        cb.onPlaylistChanged((target as MediaPlayer.z).`this$0`, null, null)
    }

    /**
     * The shown flag is ignored, so the task is scheduled whether or not the ad appeared.
     */
    override fun onAdFinished(shown: Boolean) {
        val settingFragment = target as SettingFragment
        // The setting task runs on the main thread 200 ms after the ad is done, not right
        // away.
        Handler(Looper.getMainLooper()).postDelayed(SettingTask(settingFragment), 200)
    }

    /**
     * Type 6 serves AddConversationFragment and type 3 serves MainActivity. Every other type is
     * treated as MyPhotoFragment, so a new observer type needs its own branch before else.
     */
    override fun onChanged(res: Any?) {
        when (type) {
            6 -> {
                val addConversationFragment = target as AddConversationFragment
                val uiState = res as UiState
                // Only status 3 is handled here. Any other status leaves the screen unchanged.
                if (uiState.status == 3) {
                    val friend = uiState.data as Friend
                    addConversationFragment.binding!!.conversation = friend
                    // When the friend has no avatar, isEditable and avatarPath keep their earlier
                    // values.
                    if (friend.avatar != null) {
                        addConversationFragment.binding!!.isEditable = true
                        addConversationFragment.avatarPath = friend.avatar
                    }
                }
            }
            3 -> {
                val mainActivity = target as MainActivity
                val uiState = res as UiState
                if (uiState.status == 3) {
                    val gallery = uiState.data as Gallery
                    // The gallery from a status-3 state is passed as the navigation argument to
                    // the share-capture screen.
                    mainActivity.navController.navigate(NavDirections.actionToNavShareCapture(gallery))
                    // After navigating, the state is set back to status 1. An observer that
                    // receives the latest value again then sees status 1 and does not navigate a
                    // second time.
                    mainActivity.viewModel.state.setValue(UiState(null, 1, null, null))
                }
            }
            else -> {
                val myPhotoFragment = target as MyPhotoFragment
                val uiState = res as UiState
                when (uiState.status) {
                    6 -> {
                        // Status 6 empties the shown list and sets isSelectAll to true before the
                        // adapter is refreshed.
                        myPhotoFragment.galleries.clear()
                        myPhotoFragment.binding!!.isSelectAll = true
                        myPhotoFragment.adapter!!.notifyDataSetChanged()
                    }
                    3 -> {
                        myPhotoFragment.galleries.clear()
                        // The data is copied element by element into a new list before the
                        // unchecked cast to Gallery.
                        val list = uiState.data as MutableList<*>
                        val gal = ArrayList<Any?>()
                        for (item in list) {
                            gal.add(item)
                        }
                        // For example, a state holding three galleries fills the list with those
                        // three and sets isSelectAll to false. An empty list leaves it empty and
                        // sets isSelectAll to true.
                        if (gal.isNotEmpty()) {
                            @Suppress("UNCHECKED_CAST")
                            myPhotoFragment.galleries.addAll(gal as Collection<Gallery>)
                            myPhotoFragment.binding!!.isSelectAll = false
                        } else {
                            myPhotoFragment.binding!!.isSelectAll = true
                        }
                        // The whole adapter is refreshed, because the list was cleared and
                        // refilled in place.
                        myPhotoFragment.adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The controller is destroyed first, and only then is finish called on its a.
     */
    override fun onClose() {
        val ctrl = target as FullscreenAdController
        ctrl.destroy()
        ctrl.a.finish()
    }
}
