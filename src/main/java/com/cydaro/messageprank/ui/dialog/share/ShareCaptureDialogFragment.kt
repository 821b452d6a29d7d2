/*
 * Shows one gallery item, passed in through navigation arguments, in a dialog with the
 * CustomBottomSheetDialogTheme style, with save, copy and close buttons. onCreate must run before
 * onCreateView: it stores the host activity, creates the view model, puts the argument's gallery
 * into the list and starts observing results, and onCreateView then binds that gallery to the
 * layout. When a save fails, handleSaveError either asks the user through the host activity for
 * access to the media item, or closes the dialog by popping the navigation back stack.
 */
package com.cydaro.messageprank.ui.dialog.share

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.data.model.Gallery
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.util.ColorUtil
import app.databinding.FragmentSharePhotoDialogBinding
import app.dialog2.ActionClickListener
import app.dispatch2.TypedCallback
import sharecapture.ShareCaptureDialogFragmentArgs
import sharecapture.ShareCaptureViewModel
import sharecapture.ShareClickListener

class ShareCaptureDialogFragment : DialogFragment() {
    /**
     * Holds only the gallery taken from the arguments, so onCreateView reads it at index 0.
     */
    @JvmField
    val galleries = ArrayList<Gallery>()
    var viewModel: ShareCaptureViewModel? = null
    var binding: FragmentSharePhotoDialogBinding? = null
    @JvmField
    var mainActivity: MainActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be MainActivity, because handleSaveError later uses it to start the access
        // request.
        mainActivity = activity as MainActivity?
        val application = mainActivity!!.application
        // The factory gets the application, and the view model is kept in this dialog's own store,
        // so it lasts across configuration changes but not past the dialog.
        viewModel =
            ViewModelProvider(viewModelStore, ShareCaptureViewModel.Factory(application))
                .get(ShareCaptureViewModel::class.java)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // requireArguments throws if the dialog was opened without an arguments bundle.
        val args = ShareCaptureDialogFragmentArgs.fromBundle(requireArguments())
        galleries.add(args.gallery)
        viewModel!!.result.observe(
            this,
            TypedCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSharePhotoDialogBinding.inflate(inflater, container, false)
        binding!!.setGallery(galleries[0])
        // Save and copy use the same listener class and differ only by the index, 0 for save and 1
        // for copy.
        binding!!.saveButton.setOnClickListener(ShareClickListener(this, 0))
        binding!!.closeButton.setOnClickListener(ActionClickListener(this))
        binding!!.copyButton.setOnClickListener(ShareClickListener(this, 1))
        return binding!!.root
    }

    @Throws(IntentSender.SendIntentException::class)
    fun handleSaveError(e: Throwable) {
        // Any other failure, or this exception when ColorUtil.isScopedStorage() is false, leads to
        // the else branch.
        if (ColorUtil.isScopedStorage() && e is RecoverableSecurityException) {
            // Ask the user to grant access to the media item, then retry from the activity result
            mainActivity!!.startIntentSenderForResult(
                e.userAction.actionIntent.intentSender,
                1232,
                null,
                0,
                0,
                0,
                null
            )
        } else {
            // Needs the view from onCreateView to find the navigation controller.
            Navigation.findNavController(binding!!.root)
                .popBackStack()
        }
    }
}
