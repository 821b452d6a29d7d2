/*
 * Builds the screen for starting a new conversation: a name field, an avatar to pick and crop, and
 * a native ad themed to the dark-mode preference. Navigation arguments are read lazily through
 * NavArgsLazy and ArgumentsProvider, and in onCreate they supply the friendId for the view model
 * factory, before its conversation and save states are observed. To set an avatar, the storage
 * permission is checked, the disclaimer is agreed to if it has not been yet, a media item is
 * picked, and it is sent to a crop screen started on the host activity, and bindingAvatar later
 * receives the cropped result. To add a conversation, the trimmed name must be non-empty and
 * contain no blocked word; then the keyboard is hidden and an ad is shown with a callback that
 * carries the name.
 */
package com.cydaro.messageprank.ui.screen.addconversation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import base.BaseBindingFragment
import app.callback.CallbackDispatcher
import callback.NewConversationCallback
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item
import com.cydaro.messageprank.util.App
import com.cydaro.messageprank.util.ColorUtil
import com.helper.ui.widget.medium.NativeAdsLayout
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import app.viewmodel.AddConversationFragmentArgs
import app.viewmodel.AddConversationCallbacks
import app.viewmodel.AddConversationViewModel
import app.dialogs.EmptyDialogClickListener
import app.databinding.NewChatBaseBinding
import app.dialogs.DialogButtonListener
import app.dialogs.DispatchClickListener
import mediapicker.dialog.MediaPickerDialogFragment
import ads.bridge.NativeAdRequest
import prefs.PreferenceHolder
import theme.ThemeMode
import java.util.Locale
import com.bumptech.glide.Glide
import com.cydaro.imessageprank.R

class AddConversationFragment :
    BaseBindingFragment<NewChatBaseBinding>(),
    View.OnClickListener {
    /**
     * Is set in init before any lifecycle callback, and its value is first read in onCreate.
     */
    val argsLazy: NavArgsLazy<AddConversationFragmentArgs>
    var viewModel: AddConversationViewModel? = null
    @JvmField
    var avatarPath: String? = null
    /**
     * Registered as a field so it exists before the fragment is created, which the Activity Result
     * API requires; the result goes to AddConversationCallbacks with index 1.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        AddConversationCallbacks(this, 1)
    )

    override fun setupListeners() {
        binding!!.myEditTextName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                val name: String = binding!!.myEditTextName.text.toString().trim()
                // An empty name leaves any error in place, and only the send handler sets a new
                // one.
                if (name.isNotEmpty()) {
                    binding!!.inputLayout.error = null
                }
            }
        })
        // Starts as not editable, and bindingAvatar switches this on once a non-null avatar URI
        // arrives.
        binding!!.setEditable(false)
        binding!!.lifecycleOwner = this
        binding!!.titleText.setOnClickListener(this)
        binding!!.sendButton.setOnClickListener(this)
        binding!!.attachButton.setOnClickListener(this)
        binding!!.avatarImage.setOnClickListener(this)
        binding!!.closeImage.setOnClickListener(DispatchClickListener(this))
        val context = requireContext()
        // Both branches ask for the same ad type and differ only in the theme mode, which follows
        // the stored dark-mode preference.
        if (PreferenceHolder.getInstance(context)!!.isDarkMode()) {
            val adsLayout: NativeAdsLayout = binding!!.adsLayout
            val adRequest = NativeAdRequest(2)
            adRequest.setThemeMode(ThemeMode.Dark)
            adsLayout.bindAd(adRequest)
        } else {
            val adsLayout: NativeAdsLayout = binding!!.adsLayout
            val adRequest = NativeAdRequest(2)
            adRequest.setThemeMode(ThemeMode.Light)
            adsLayout.bindAd(adRequest)
        }
    }

    /** The disclaimer agreed: the picture can be picked. */
    fun onDialogConfirm() = pickAvatar()

    /** The cropped avatar (from MainActivity's crop result) is shown and kept for saving. */
    fun bindingAvatar(uri: Uri?) {
        // A null URI clears the stored path and, through the line below, turns editing off again.
        avatarPath = uri?.toString()
        Glide.with(this).load(uri).placeholder(R.drawable.ic_default_avatar).into(binding.avatarImage)
        binding.setEditable(uri != null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_conversation
    }

    /**
     * NavArgsLazy calls this when argsLazy.value is first read, and it throws if the fragment was
     * created without an arguments bundle.
     */
    class ArgumentsProvider(val fragment: Fragment) : Function0<Bundle> {
        override operator fun invoke(): Bundle {
            val bundle = fragment.arguments
            if (bundle != null) {
                return bundle
            }
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }

    fun pickAvatar() {
        val application = mainActivity!!.application
        // The application must be App, because the disclaimer flag is read from it.
        val disclaimerAccepted: Boolean = (application as App).disclaimerAccepted
        if (disclaimerAccepted) {
            val bundle = Bundle()
            // The picker receives a bundle whose "data" key is set to true.
            bundle.putBoolean("data", true)
            val itemMediaSelectionFragment: MediaPickerDialogFragment =
                MediaPickerDialogFragment()
            itemMediaSelectionFragment.arguments = bundle
            itemMediaSelectionFragment.itemSelectionListener = object :
                MediaPickerDialogFragment.ItemSelectionListener {
                override fun onItemSelected(item: Item?) {
                    // The picked item's content URI is stored first, and bindingAvatar later
                    // replaces it with the cropped result.
                    avatarPath = item!!.contentUri.toString()
                    val path = avatarPath
                    if (path != null) {
                        val uri: Uri = Uri.parse(path)
                        val options = CropImageOptions()
                        // A 1:1 fixed ratio with an oval shape gives a round, square avatar.
                        options.aspectRatioX = 1
                        options.aspectRatioY = 1
                        options.fixAspectRatio = true
                        options.guidelines = CropImageView.Guidelines.ON
                        options.cropShape = CropImageView.CropShape.OVAL
                        val context = mainActivity!!
                        options.validate()
                        options.validate()
                        // The crop screen is started directly with its extras bundle, so the
                        // result comes back to the host activity with the crop request code, not
                        // to this fragment.
                        val intent = Intent()
                        intent.setClass(context, CropImageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable(
                            CropImage.CROP_IMAGE_EXTRA_SOURCE,
                            uri
                        )
                        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options)
                        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
                        context.startActivityForResult(
                            intent,
                            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                        )
                    }
                }
            }
            // Shown through the child fragment manager, so the picker is tied to this fragment's
            // lifecycle.
            itemMediaSelectionFragment.show(childFragmentManager, "PickMedia")
        } else {
            val text: String = getString(R.string.warning_disclainmer_message)
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(mainActivity, R.style.MyAlertDialog)
            builder.setTitle(R.string.warning_disclainmer_title)
            // The dialog cannot be cancelled, so the user must choose: Cancel does nothing, and
            // Agree is handled by DialogButtonListener with this fragment.
            builder.setMessage(text).setCancelable(false)
            builder.setNegativeButton(
                R.string.cancel_str,
                EmptyDialogClickListener.INSTANCE
            )
            builder.setPositiveButton(
                R.string.agree_str,
                DialogButtonListener(this)
            )
            builder.create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // This first read builds the arguments through ArgumentsProvider.
        val conversationArgs: AddConversationFragmentArgs = this.argsLazy.value
        val viewModelFactory: AddConversationViewModel.AddConversationViewModelFactory =
            AddConversationViewModel.AddConversationViewModelFactory(
                application,
                conversationArgs.friendId
            )
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(AddConversationViewModel::class.java)
        // Both observers are registered here, before onViewCreated asks the view model for its
        // data.
        viewModel!!.conversationState.observe(
            this,
            CallbackDispatcher(this)
        )
        viewModel!!.saveState.observe(
            this,
            AddConversationCallbacks(this, 2)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers from onCreate are already active, so the loaded state reaches the UI.
        viewModel!!.loadInitialData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // If the storage permissions are held, the picker opens at once; if not, they are
            // requested, and permissionLauncher's callback handles the result.
            R.id.btnEditAvatar, R.id.myImageViewAvatar -> if (ColorUtil.hasPermissions(
                    activity,
                    *ColorUtil.storagePermissions()
                )
            ) {
                pickAvatar()
            } else {
                permissionLauncher.launch(ColorUtil.storagePermissions())
            }
            R.id.myImageButtonBack -> {
                val context = mainActivity!!
                val editText: View = binding!!.myEditTextName
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard before the ad is shown; the callback passed with index 0 then
                // handles the step after the ad.
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                mainActivity!!.showAd(AddConversationCallbacks(this, 0))
            }
            R.id.myTextViewAddFriend -> {
                val input: String = binding!!.myEditTextName.text.toString().trim()
                if (input.isEmpty()) {
                    binding!!.inputLayout.error = getString(R.string.name_or_phone_require)
                } else {
                    val context = mainActivity!!
                    // Example: the input "  Bob Smith " becomes "bob smith", and the loop tests "
                    // bob smith ". A blocked entry "bob" matches because " bob " occurs in it, but
                    // "bo" does not. Entries are compared as stored, so an entry with uppercase
                    // letters never matches this lowercased text.
                    val item = input.trim { it <= ' ' }.lowercase(Locale.ROOT)
                    val app = context.application as App
                    // A name is rejected when it contains any blocked word as a whole word
                    var hasBadName = false
                    for (i in 0 until app.blockedNames.size) {
                        // Padding both sides with spaces lets a blocked word match at the start or
                        // end of the name, but only as a whole word.
                        if (" $item ".contains(" ${app.blockedNames[i]} ")) {
                            hasBadName = true
                            break
                        }
                    }
                    if (hasBadName) {
                        binding!!.inputLayout.error = getString(R.string.invalid_name)
                    } else {
                        val hostActivity = mainActivity!!
                        val nameField: View = binding!!.myEditTextName
                        val imm: InputMethodManager =
                            hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(nameField.windowToken, 0)
                        // The trimmed input is passed in its original case; the lowercased copy is
                        // used only for the blocked-word check.
                        mainActivity!!.showAd(
                            NewConversationCallback(this, input)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs at construction, so argsLazy is set up before onCreate, while the arguments themselves
     * are read only on first access.
     */
    init {
        argsLazy =
            NavArgsLazy(
                AddConversationFragmentArgs::class,
                AddConversationFragment.ArgumentsProvider(this)
            )
    }
}
