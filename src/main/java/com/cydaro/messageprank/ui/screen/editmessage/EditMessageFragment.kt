/*
 * Edits one chat message. onCreate builds an EditMessageViewModel for the navigation argument
 * messageId and observes its state through a TypedCallback, and onViewCreated asks it to load the
 * message. The layout is bound to the fragment's own message object. ImageTarget changes that
 * object after a picture is picked and binds it again. showMediaPicker opens the picker only when
 * the App reports premium and otherwise shows a disclaimer dialog that cannot be cancelled.
 * onCreate has to run before onViewCreated, because onViewCreated uses the lateinit viewModel.
 */
package com.cydaro.messageprank.ui.screen.editmessage

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.dialog.DelaySeekBarListener
import app.dialogs.EmptyDialogClickListener
import app.dialog.EditActionClickListener
import app.dialog.EditMessageFragmentArgs
import app.dialog.EditMessageViewModel
import app.dialog.MessageTextWatcher
import app.dialog.StatusActionClickListener
import app.databinding.EditorPanelBinding
import app.dialogs.ConfirmDialogListener
import app.dispatch2.TypedCallback
import app.message.MessageLayoutUtils
import ads.bridge.NativeAdRequest
import model.ChatMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item
import com.cydaro.messageprank.util.App
import com.cydaro.messageprank.util.ColorUtil
import com.makeramen.roundedimageview.RoundedImageView
import mediapicker.dialog.MediaPickerDialogFragment
import prefs.PreferenceHolder
import base.BaseBindingFragment
import theme.ThemeMode
import com.bumptech.glide.request.target.CustomViewTarget

class EditMessageFragment : BaseBindingFragment<EditorPanelBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_edit_message
    private val args: EditMessageFragmentArgs by navArgs()
    lateinit var viewModel: EditMessageViewModel
    var message: ChatMessage = ChatMessage()

    /**
     * The three layouts start hidden. The layout's item is the fragment's own message object, so
     * later changes to that object show only once it is bound again.
     */
    override fun initViews() {
        binding!!.footerLayout.visibility = View.GONE
        binding!!.rootLayout.visibility = View.GONE
        binding!!.contentLayout.visibility = View.GONE
        binding!!.item = message
    }

    /**
     * Cancel and save; the picture and the sticker; a tap on the side, the status or the time
     * changes it; the text and the voice length as they are edited.
     */
    override fun setupListeners() {
        // The number picks the action inside each shared listener class. The same number under the
        // other class is a separate action: 0 is the cover image for EditActionClickListener but
        // the preview image for StatusActionClickListener.
        binding.cancelButton.setOnClickListener(EditActionClickListener(this, 3))
        binding.confirmButton.setOnClickListener(StatusActionClickListener(this, 2))
        binding.coverImage.setOnClickListener(EditActionClickListener(this, 0))
        binding.previewImage.setOnClickListener(StatusActionClickListener(this, 0))
        binding.subtitleText.setOnClickListener(EditActionClickListener(this, 1))
        binding.statusText.setOnClickListener(StatusActionClickListener(this, 1))
        binding.dateText.setOnClickListener(EditActionClickListener(this, 2))
        binding.inputText.addTextChangedListener(MessageTextWatcher(this))
        binding.seekBar.setOnSeekBarChangeListener(DelaySeekBarListener(this))
    }

    /** The disclaimer agreed: the media can be picked. */
    fun onDialogConfirm() = showMediaPicker()

    fun showMediaPicker(){
        val isPremium = (mainActivity!!.application as App).isPremium
        if (isPremium){
            // The picker's only argument is false under the key "data".
            val bundle = Bundle()
            bundle.putBoolean(
                "data",
                false
            )
            val mediaPickerFragment = MediaPickerDialogFragment()
            mediaPickerFragment.arguments = bundle
            mediaPickerFragment.itemSelectionListener = object : MediaPickerDialogFragment.ItemSelectionListener{
                // The item must be non-null here. Its content URI is loaded with Glide into the
                // photo view through ImageTarget, which updates the message once the image is
                // ready.
                override fun onItemSelected(item: Item?) {

                    // Glide is tied to the activity here, not to this fragment.
                    mainActivity!!.apply {
                        Glide.with(this)
                            .load(item!!.contentUri)
                            .into(ImageTarget(this@EditMessageFragment,item, this@EditMessageFragment.binding!!.photoView))
                    }
                }
            }
            // Shown as a child of this fragment under the tag "PickMedia".
            mediaPickerFragment.show(childFragmentManager, "PickMedia")
        }else{
            val yesDialogListener: DialogInterface.OnClickListener =
                ConfirmDialogListener(this)
            val cancelListener: DialogInterface.OnClickListener = EmptyDialogClickListener.INSTANCE
            val message = getString(R.string.warning_disclainmer_message)
            val dialogBuilder = AlertDialog.Builder(
                mainActivity,
                R.style.MyAlertDialog
            )
            dialogBuilder.setTitle(R.string.warning_disclainmer_title)
            // Because it is not cancellable, the dialog closes only through its buttons. Cancel
            // uses a listener that does nothing, and agree goes to ConfirmDialogListener.
            val alertDialog =
                dialogBuilder.setMessage(message).setCancelable(false)
            alertDialog.setNegativeButton(R.string.cancel_str, cancelListener)
            alertDialog.setPositiveButton(R.string.agree_str, yesDialogListener)
            alertDialog.create().show()
        }
    }


    /**
     * Copies the picked item's URI and size onto fragment.message, together with the decoded
     * image's width:height. It then sizes the photo view to that ratio within the screen and binds
     * the message again.
     */
    class ImageTarget(
        private val fragment: EditMessageFragment,
        private val item: Item,
        imageViewTarget: RoundedImageView
    ) : CustomViewTarget<RoundedImageView, Drawable>(imageViewTarget) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            val bitmap = ColorUtil.drawableToBitmap(resource)
            val message = fragment.message
            message.mediaUri = item.contentUri.toString()
            // The ratio is not reduced: a 1080 by 1920 picture gives "1080:1920".
            message.aspectRatio = "${bitmap!!.width}:${bitmap.height}"
            message.mediaSize = item.size
            val minSize = ColorUtil.getScreenWidth()
            val maxSize = ColorUtil.getScreenHeight()
            // The screen's width and height are passed as the bounds that applyAspectRatio fits
            // the photo view into.
            val screenSize = Point(minSize, maxSize)
            MessageLayoutUtils.applyAspectRatio(
                fragment.binding!!.photoView,
                message.aspectRatio!!,
                screenSize
            )
            // Binding the same object again makes the layout pick up the fields changed above.
            fragment.binding!!.item = fragment.message
        }

        override fun onResourceCleared(drawable: Drawable?) {}

        /**
         * On failure the message keeps its earlier media fields.
         */
        override fun onLoadFailed(drawable: Drawable?) {}
    }

    /**
     * The factory takes the application and the messageId from the navigation arguments. The model
     * is stored in this fragment's own viewModelStore, so it lives as long as this fragment does.
     * The observer uses the fragment, not its view, as lifecycle owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory =
            EditMessageViewModel.EditMessageViewModelFactory(
                mainActivity!!.application,
                args.messageId
            )
        viewModel = ViewModelProvider(viewModelStore, factory).get(EditMessageViewModel::class.java)
        viewModel.state.observe(this, TypedCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading is requested only once the view exists, since the results feed the bound layout.
        viewModel.loadMessage()

        val context = requireContext()
        val preferenceHolder = PreferenceHolder.getInstance(context)
        // Both branches request the same ad type 2. Only the theme changes, following the
        // dark-mode preference.
        if (preferenceHolder.isDarkMode()) {
            binding!!.adsLayout
                .bindAd(
                    NativeAdRequest(2)
                        .apply { setThemeMode(ThemeMode.Dark) }
                )
        } else {
            binding!!.adsLayout
                .bindAd(
                    NativeAdRequest(2)
                        .apply { setThemeMode(ThemeMode.Light) }
                )
        }

    }
}
