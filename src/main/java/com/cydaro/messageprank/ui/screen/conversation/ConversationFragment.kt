/*
 * Runs a chat screen for one friend. It wires the toolbar and composer views to listener objects
 * and shows the messages in a list that fills from the bottom. It lets the user attach a picked
 * image, open a popup of actions for a message, and toggle reactions on messages. messageAdapter
 * and viewModel are lateinit and set in onCreate, so initViews and onViewCreated depend on running
 * after it. The view model's load state, message and changed-row LiveData are observed by helper
 * objects that are handed this fragment. Reaction changes are written into the fragment's messages
 * list and then passed back to the view model.
 */
package com.cydaro.messageprank.ui.screen.conversation

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item
import com.cydaro.messageprank.util.App
import com.cydaro.messageprank.util.ColorUtil
import com.makeramen.roundedimageview.RoundedImageView
import app.databinding.MessagePanelBaseBinding
import app.dialogs.DialogButtonListener
import app.conversation.ComposerClickListener
import app.conversation.ConversationClickListener
import app.conversation.ConversationDialogClickListener
import app.conversation.ConversationFocusListener
import app.conversation.ConversationFragmentArgs
import app.conversation.ConversationObserver
import app.conversation.MessagesObserver
import app.conversation.ConversationRunnable
import app.conversation.ConversationViewModel
import app.conversation.DismissListener
import app.conversation.MessageActionListener
import app.conversation.MessageInputWatcher
import app.conversation.ProgressSeekListener
import app.conversation.SendMenuItemClickListener
import app.chat.ui.MessageAdapter
import app.popup.PopupItem
import mediapicker.dialog.MediaPickerDialogFragment
import app.widget.ListPopup
import chat.model.MessageType
import chat.model.MessageReaction
import model.Friend
import model.ChatMessage
import draft.PendingMessage
import app.picker.ReactionPicker
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.blurry.Blurry
import androidx.activity.OnBackPressedCallback
import base.BaseBindingFragment
import kotlin.math.min

/**
 * Implements ReactionListener so the ReactionPicker built in initViews can report a choice back
 * through onReactionToggled.
 */
class ConversationFragment : BaseBindingFragment<MessagePanelBaseBinding>(),
    ReactionPicker.ReactionListener {

    /**
     * friendId from these navigation args goes to the view model factory in onCreate, so the
     * screen must be opened with these args.
     */
    val args by navArgs<ConversationFragmentArgs>()

    /**
     * Both lateinit fields are assigned in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ConversationViewModel
    lateinit var messageAdapter: MessageAdapter
    /**
     * onReactionToggled indexes this list with adapter positions, so it must hold an entry at
     * every position the picker reports.
     */
    val messages = mutableListOf<ChatMessage>()
    /**
     * May still be null when onViewCreated hands it to the top bar.
     */
    var friend: Friend? = null

    @JvmName("conversationViewModelOf")
    fun getConversationViewModel(): ConversationViewModel = viewModel
    /**
     * Holds the attachment waiting to be sent. It is set in onResourceReady and cleared by
     * resetInputState and when Glide clears the loaded image.
     */
    @JvmField
    var pendingMessage: PendingMessage? = null
    var inputHandler: ReactionPicker? = null
    @JvmField
    var draftText: String? = null
    /**
     * Both launchers are property initializers, so they register while the fragment is being
     * constructed, which is before it is created. Each asks for several permissions and routes the
     * result to an observer object selected by its integer code.
     */
    val mediaPickLauncher =
        registerForActivityResult(RequestMultiplePermissions(), MessagesObserver(this, 1))

    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions(), ConversationObserver(this, 2))

    @JvmField
    var isDrafting: Boolean = false

    /**
     * The same listener class is reused for several views, each with its own integer code, and
     * each listener gets this fragment.
     */
    override fun initViews() {
        // Initialize Handlers

        inputHandler = ReactionPicker(mainActivity!!).apply { reactionListener = this@ConversationFragment }

        // Lets LiveData used inside the layout's bindings follow this fragment's lifecycle.
        binding!!.lifecycleOwner = this@ConversationFragment

        // Toolbar Clicks
        binding!!.topLayout.statusBar.setOnClickListener(ComposerClickListener(this,1))
        binding!!.topLayout.moreButton.setOnClickListener(ConversationClickListener(this,0))

        // Panel Clicks
        binding!!.botLayout.edtMessage.onFocusChangeListener = ConversationFocusListener(this)
        binding!!.botLayout.edtMessage.addTextChangedListener(MessageInputWatcher(this))
        binding!!.botLayout.sendIcon.setOnClickListener(ConversationClickListener(this,1))
        binding!!.botLayout.sendVoiceMessage.setOnClickListener(ComposerClickListener(this,2))
        binding!!.botLayout.voiceIcon.setOnClickListener(ConversationClickListener(this,2))

        // The slider covers 0 through 59 inclusive, which is 60 positions.
        binding!!.botLayout.voiceSlider.max = 59
        binding!!.botLayout.voiceSlider.setOnSeekBarChangeListener(ProgressSeekListener(this))

        binding!!.botLayout.sendButton.setOnClickListener(ComposerClickListener(this,3))
        binding!!.botLayout.sendVoiceButton.setOnClickListener(ConversationClickListener(this,3))

        binding!!.botLayout.cancelButton.setOnClickListener (ComposerClickListener(this,4))
        binding!!.botLayout.voiceStateIcon.setOnClickListener (ConversationClickListener(this,4))
        binding!!.topLayout.backButton.setOnClickListener(ComposerClickListener(this,0))

        binding!!.messageList.setHasFixedSize(false)

        // With stackFromEnd on and reverseLayout off, rows keep top-to-bottom order but a short
        // list sits against the bottom, next to the composer.
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.reverseLayout = false
        linearLayoutManager.stackFromEnd = true
        binding!!.messageList.setLayoutManager(linearLayoutManager)
        // messageAdapter must already exist; it is created in onCreate.
        binding!!.messageList.setAdapter(messageAdapter)
        binding!!.messageList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Runs on every scroll. A top bar that is not yet laid out has height 0, which would
            // make the strip bitmap in blurTopArea 0 pixels tall and fail. The blur is also
            // skipped when the bar is not shorter than the chat area.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding!!.topLayout.rootLayout.height <= 0) return
                if (binding!!.topLayout.rootLayout.height < binding!!.chatLayout.height) {
                    blurTopArea()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_conversation
    }


    // Blurs a snapshot of the chat area behind the top bar
    fun blurTopArea() {
        val rootV = binding!!.chatLayout
        val barHeight = binding!!.topLayout.rootLayout.height
        // The drawing cache is turned on only around taking the snapshot.
        rootV.setDrawingCacheEnabled(true)
        var bmp = Bitmap.createBitmap(rootV.getDrawingCache())
        rootV.setDrawingCacheEnabled(false)
        var topStrip = bmp
        // Keeps only the top strip, as tall as the bar and as wide as the chat area. The snapshot
        // must be at least that tall.
        topStrip =
            Bitmap.createBitmap(topStrip, 0, 0, rootV.getWidth(), barHeight)
        // Only MODE_NIGHT_NO gives the light grey 245. Any other default mode, including
        // follow-system, gives the dark 30. Both values are below 255, so the min calls below
        // leave them unchanged.
        val grey = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) 245 else 30
        val imageView = binding!!.blurTop
        // Alpha 180 of 255 makes the tint about 70% opaque. For example, with grey 245 this
        // gives argb(180, 245, 245, 245).
        val colorFilter = Color.argb(
            180,
            min(grey.toDouble(), 255.0).toInt(),
            min(grey.toDouble(), 255.0)
                .toInt(),
            min(grey.toDouble(), 255.0).toInt()
        )
        // Blurry samples the strip down by 6, blurs it with radius 25 and tints it. Because of
        // async(), the result reaches blurTop later, not by the time this method returns.
        val blurFactor = Blurry.with(imageView.context)
        blurFactor.radius(25)
        blurFactor.sampling(6)
        blurFactor.color(colorFilter)
        blurFactor.async().from(topStrip).into(imageView)

    }

    /**
     * Puts the composer back into plain text mode: the attachment is dropped, editing is turned
     * off, sending is disabled and the text hint is restored.
     */
    fun resetInputState() {
        pendingMessage = null
        binding!!.botLayout.isEditing = false
        binding!!.botLayout.setSendMode(false)
        binding!!.botLayout.edtMessage.setHint(R.string.conversation_text_message_hint)
    }

    /** The disclaimer agreed: the media can be picked. */
    fun onDialogConfirm() = showMediaPicker()

    /**
     * Picking media is gated on the app-level disclaimerAccepted flag. If it is not set, the
     * disclaimer dialog is shown instead of the picker.
     */
    fun showMediaPicker() {
        val app = mainActivity!!.application as App
        if (app.disclaimerAccepted) {
            val bundle = Bundle().apply {
                putBoolean("data", false)
            }
            MediaPickerDialogFragment().apply {
                arguments = bundle
                this.itemSelectionListener = object : MediaPickerDialogFragment.ItemSelectionListener {
                    override fun onItemSelected(item: Item?) {
                        // A null selected item throws here.
                        val requestBuilder = Glide.with(mainActivity!!).load(item!!.contentUri)
                        requestBuilder.into(object :
                                CustomViewTarget<RoundedImageView, Drawable>(
                                    binding!!.botLayout.selectedImage
                                ) {
                                // Once Glide releases the image, no attachment is left pending.
                                override fun onResourceCleared(placeholder: Drawable?) {
                                    pendingMessage = null
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?) {

                                    val drawable = resource
                                    binding!!.botLayout.apply {
                                        setVoiceMode(false)
                                        isEditing = true
                                        setShowImage(true)
                                        binding!!.botLayout.edtMessage.setHint(R.string.conversation_image_message_hint)
                                        // Send mode is enabled only when item.size is above 0. A
                                        // zero-size item still shows its image, but sending stays
                                        // off.
                                        setSendMode(item.size > 0)
                                    }

                                    // If drawableToBitmap returns null, the bitmap!! below throws
                                    // and pendingMessage keeps its earlier value.
                                    val bitmap = drawable.let { ColorUtil.drawableToBitmap(it) }
                                    // The pending message is stored only after the bitmap has been
                                    // converted. Its URI string and duration come from the
                                    // picked item.
                                    pendingMessage =
                                        PendingMessage(
                                            item.contentUri.toString(),
                                            bitmap!!,
                                            MessageType.Media,
                                            item.duration
                                        )
                                    binding!!.botLayout.setSendMode(item.size > 0)
                                    binding!!.botLayout.selectedImage.setImageBitmap(bitmap)

                                }

                                // A failed load leaves the composer and pendingMessage unchanged.
                                override fun onLoadFailed(placeholder: Drawable?) {}
                            })
                    }
                }
            }.show(childFragmentManager, "PickMedia")
        } else {
            val disclaimer = getString(R.string.warning_disclainmer_message)
            // setCancelable(false) means the user must press Cancel or Agree. Agree is handled by
            // a DialogButtonListener holding this fragment.
            AlertDialog.Builder(mainActivity, R.style.MyAlertDialog).apply {
                setTitle(R.string.warning_disclainmer_title)
                setMessage(disclaimer)
                    .setCancelable(false)
                setNegativeButton(R.string.cancel_str, ConversationDialogClickListener.INSTANCE)
                setPositiveButton(R.string.agree_str, DialogButtonListener(this@ConversationFragment))

                create().show()
            }
        }
    }

    /**
     * The menu listener receives the message, the next message (which may be null), the menu
     * itself, this fragment and the anchor view.
     */
    fun showMessageMenu(view: View, msg: ChatMessage, nextMsg: ChatMessage?) {
        val popupMenu = PopupMenu(view.context, view).apply {
            inflate(R.menu.send_or_receive_menu)
            setOnMenuItemClickListener(
                SendMenuItemClickListener(
                    msg,
                    nextMsg,
                    this,
                    this@ConversationFragment,
                    view
                )
            )
        }
        popupMenu.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter's click callback opens an action popup only when it gets a non-null view and
        // no popup is already showing. isPopupShowing is set first, so repeated clicks do not
        // stack popups.
        messageAdapter = MessageAdapter(mainActivity!!, { view, position ->
            if (view != null && !isPopupShowing) {
                isPopupShowing = true
                val context = requireContext()
                val items: MutableList<PopupItem> = ArrayList()
                val reactionText =
                    context.getString(R.string.conversation_emoji_icon)
                // The three items appear in the order reaction, edit, remove.
                // MessageActionListener receives the clicked view and its adapter position.
                items.add(
                    PopupItem(
                        R.drawable.ic_reaction, reactionText, 107
                    )
                )
                val editText = context.getString(R.string.conversation_edit_message)
                items.add(
                    PopupItem(
                        R.drawable.ic_note, editText, 109
                    )
                )
                val deleteText = context.getString(R.string.conversation_remove_message)
                items.add(
                    PopupItem(
                        R.drawable.ic_remove, deleteText, 110
                    )
                )
                val listener = MessageActionListener(this@ConversationFragment, view, position)
                popup = ListPopup(context, items, listener)
                popup!!.popupWindow.setOnDismissListener(
                        DismissListener(this, 0))
                // The popup is placed using the top edge of the composer's message group and the
                // clicked row view.
                popup!!
                    .show(
                        binding!!.botLayout.messageGroup.top,
                        view
                    )
            }
        })
        val application = mainActivity!!.application
        // Getting the view model from this fragment's viewModelStore scopes it to the fragment, so
        // across recreation it keeps its state, including hasData.
        val factory = ConversationViewModel.ConversationViewModelFactory(application, args.friendId)
        viewModel = ViewModelProvider(viewModelStore, factory).get(ConversationViewModel::class.java).apply {
            // These observers use the fragment as lifecycle owner, not the view's lifecycle owner,
            // so they stay registered from onCreate until the fragment is destroyed.
            loadState.observe(this@ConversationFragment,ConversationObserver(this@ConversationFragment,0))
            messages.observe(this@ConversationFragment, MessagesObserver(this@ConversationFragment,0))
            changedRow.observe(this@ConversationFragment, ConversationObserver(this@ConversationFragment,1))
        }

        // The callback is enabled and tied to this fragment's lifecycle, so while it is active it
        // takes over back handling. A back press only posts ConversationRunnable with code 0 to
        // the main looper, 200 ms later.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            public override fun handleOnBackPressed() {
                Handler(Looper.getMainLooper()).postDelayed(
                    ConversationRunnable(this@ConversationFragment,0), 200L)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first time, this starts loading. If the view model already has data, the view is
        // only refreshed by passing the stored friend to the top bar.
        if (!viewModel.hasData) {
            viewModel.start()
        } else {
            binding!!.topLayout.setFriend(friend)
        }
    }

    /**
     * Indices 0 to 5 map to reactions, and larger indices change nothing. For example, index 1 on
     * a message whose reaction is Love sets it to Like, while index 1 on a message already set to
     * Like resets it to Empty.
     */
    override fun onReactionToggled(index: Int, position: Int) {

        var reaction = MessageReaction.Empty
        when (index) {
            0 -> reaction = MessageReaction.Love
            1 -> reaction = MessageReaction.Like
            2 -> reaction = MessageReaction.UnLike
            3 -> reaction = MessageReaction.Haha
            4 -> reaction = MessageReaction.Curious
            5 -> reaction = MessageReaction.Quest
            else -> {}
        }
        if (index <= 5) {

            // Choosing the current reaction again clears it
            if(messages[position].reaction == reaction){
                messages[position].reaction = MessageReaction.Empty
            }else{
                messages[position].reaction = reaction
            }
            // The changed message and its position are then passed to the view model.
            viewModel.postStatus(messages[position],position)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so each one picks up resources for the new configuration.
        messageAdapter.notifyDataSetChanged()
    }
}
