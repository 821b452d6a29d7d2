/*
 * Shows a grid of gallery items loaded through MyPhotoViewModel, with a selection mode for sharing
 * or deleting them. onCreate builds the adapter over the shared galleries list, registers the back
 * callback and creates the view model, whose data and uiState are observed by classes that receive
 * this fragment; onViewCreated then starts loadData. A tap either toggles selection, in single or
 * multi mode per ColorUtil.isSingleSelection, and updates the title and motion layout states, or,
 * when selection is off, navigates to share capture. A delete that fails with
 * RecoverableSecurityException triggers a system consent prompt; other failures are posted to
 * uiState.
 */
package com.cydaro.messageprank.ui.screen.myphoto

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.data.model.Gallery
import com.cydaro.messageprank.util.ColorUtil
import app.databinding.AbstractPhotoBinding
import app.gallery.GalleryAdapter
import app.callback.CallbackDispatcher
import app.dispatch2.TypedCallback
import app.nav.NavDirections
import base.BaseBindingFragment
import viewutil.ViewUtils
import photo.MyPhotoViewModel
import photo.MyPhotoClickListener
import photo.MyPhotoActionListener
import app.outcome.UiState

class MyPhotoFragment: BaseBindingFragment<AbstractPhotoBinding>() {
    companion object {
        const val defaultMode = 0
    }

    /**
     * Copied into every item's isSelectable by setSelectionMode; the back handler and updateTitle
     * branch on it.
     */
    private var selectionMode = false

    /**
     * The adapter holds this same list, so changes appear only after a notify call.
     */
    val galleries = mutableListOf<Gallery>()

    var adapter: GalleryAdapter? = null

    /**
     * Starts at 3 and is recomputed before each GridLayoutManager is built.
     */
    var spanCount = 3

    var viewModel: MyPhotoViewModel? = null

    /**
     * -1 means nothing selected; only read and written in single-selection mode.
     */
    var lastSelectedPosition = -1

    override fun getLayoutId(): Int = R.layout.fragment_my_photo

    override fun setupListeners() {
        updateTitle(0)
        binding.editModeText.setOnClickListener(MyPhotoClickListener(this, defaultMode))
        binding.cancelIcon.setOnClickListener(MyPhotoActionListener(this, defaultMode))
        binding.backButtonIcon.setOnClickListener(MyPhotoClickListener(this, defaultMode + 1))
        binding.shareIcon.setOnClickListener(MyPhotoActionListener(this, defaultMode + 1))
        binding.deleteIcon.setOnClickListener(MyPhotoClickListener(this, defaultMode + 2))
        // INVISIBLE rather than GONE keeps their layout space while hiding select-all in
        // single-selection mode.
        if (ColorUtil.isSingleSelection()) {
            binding.selectAllText.visibility = View.INVISIBLE
            binding.selectButton.visibility = View.INVISIBLE
        } else {
            binding.selectButton.setOnClickListener(MyPhotoActionListener(this, defaultMode + 2))
        }
        binding.recycleView.setHasFixedSize(true)

        updateSpanCount()
        binding.recycleView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recycleView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = GalleryAdapter(galleries, object : GalleryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // In single mode, with item 2 selected, tapping item 5 clears and redraws item 2,
                // stores 5, then toggles 5 to selected; tapping 5 again clears it and toggles it
                // back, so it stays selected.
                if (galleries[position].isSelectable) {
                    if(ColorUtil.isSingleSelection()){
                        // Clear previous selection
                        if (lastSelectedPosition != -1) {
                            galleries[lastSelectedPosition].isSelected = false
                            adapter!!.notifyItemChanged(lastSelectedPosition)
                        }

                        lastSelectedPosition = position
                    }

                    galleries[position].isSelected = !galleries[position].isSelected
                    val count: Int = countSelected()
                    updateTitle(count)
                    // Zero selected collapses to photoStart; otherwise photoEnd shows and the
                    // select-all state is true only when every item is selected.
                    if (count == 0) {
                        binding.rootLayout.transitionToState(R.id.photoStart)
                    } else {
                        binding.rootLayout.transitionToState(R.id.photoEnd)
                        binding.setSelected(count == galleries.size)
                    }
                    adapter!!.notifyItemChanged(position)
                } else {
                    // Outside selection mode a tap opens share capture with the tapped item.
                    Navigation.findNavController(binding.root).navigate(
                        NavDirections.actionToNavShareCapture(galleries[position])
                    )
                }
            }
        })

        // Registered with the fragment as owner, so it goes when the fragment is destroyed;
        // onPause and onResume toggle isEnabled to keep this fragment from handling back while it
        // is not in front.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        // The factory receives the application; both observers use the fragment as lifecycle
        // owner, so they stop with it.
        mainActivity!!.application.let {
            viewModel = ViewModelProvider(
                this,
                MyPhotoViewModel.Factory(it)
            )[MyPhotoViewModel::class.java]

            viewModel!!.data.observe(this, CallbackDispatcher(this))
            viewModel!!.uiState.observe(this, TypedCallback(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this screen reloads the list.
        viewModel!!.loadData()
    }

    override fun onPause() {
        super.onPause()
        backCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }

    /**
     * Rotation changes the available width, so the span is recomputed and the grid rebound with a
     * new layout manager.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
        binding.recycleView.layoutManager = GridLayoutManager(context, spanCount)
        adapter!!.notifyDataSetChanged()
    }

    // region function

    val selectedGalleries: ArrayList<Gallery> get() {
        // Built fresh on each access, in galleries order.
        val selected = ArrayList<Gallery>()
        for (gal in galleries) {
            if (gal.isSelected) selected.add(gal)
        }
        return selected
    }

    /**
     * Any mode change clears every selection; leaving the mode also collapses the root layout to
     * photoStart.
     */
    fun setSelectionMode(mode: Boolean) {
        selectionMode = mode
        for (g in galleries) {
            g.isSelectable = selectionMode
            g.isSelected = false
        }
        updateTitle(0)
        if (selectionMode) {
            binding.topLayout.transitionToState(R.id.topPhotoEnd)
        } else {
            binding.topLayout.transitionToState(R.id.topPhotoStart)
            binding.rootLayout.transitionToState(R.id.photoStart)
        }
        adapter!!.notifyDataSetChanged()
    }

    fun countSelected(): Int {
        return galleries.count { it.isSelected }
    }

    fun updateSpanCount() {
        // Span comes from the context and the item_media_width dimension converted to pixels.
        spanCount = ViewUtils.calculateSpanCount(
            requireContext(),
            resources.getDimension(R.dimen.item_media_width).toInt()
        )
    }

    @Throws(IntentSender.SendIntentException::class)
    fun requestDeletePermission(e: Throwable) {
        // 安卓11及以上
        when {
            // On Android 11 and above one system request covers every selected item, so each
            // selected gallery needs a non-null uri; the result returns to the activity under
            // request code 1232.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && e is RecoverableSecurityException -> {
                mainActivity!!.startIntentSenderForResult(
                    MediaStore.createDeleteRequest(
                        mainActivity!!.contentResolver,
                        selectedGalleries.mapTo(ArrayList<Uri>()) { it.uri!! }
                    ).intentSender,
                    1232,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }

            // Otherwise, when ColorUtil.supportsRecoverableDelete() holds, the prompt comes from
            // the exception's own user action.
            ColorUtil.supportsRecoverableDelete() && e is RecoverableSecurityException -> {
                mainActivity!!.startIntentSenderForResult(
                    e.userAction.actionIntent.intentSender,
                    1232,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }

            else -> viewModel!!.uiState.setValue(UiState(true, 3, null, null))
        }
    }

    /**
     * Outside selection the fixed title shows; with zero selected a prompt shows; with a positive
     * count multi mode shows the number, while single mode leaves the text unchanged.
     */
    fun updateTitle(count: Int) {
        when {
            !selectionMode -> {
                binding.titleText.setText(R.string.my_photo_title)
            }

            else -> {
                when (count) {
                    0 -> {
                        if(ColorUtil.isSingleSelection()){
                            binding.titleText.setText(R.string.select_one_item)
                        }
                        else binding.titleText.setText(R.string.select_items)

                    }

                    else -> {
                        if(ColorUtil.isSingleSelection().not()) {
                            binding.titleText.text = "" + count
                        }
                    }
                }
            }
        }
    }

    // endregion function


    // region listener
    var backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // A first back leaves selection mode and a second navigates up.
        override fun handleOnBackPressed() {
            if (selectionMode) {
                setSelectionMode(false)
            } else {
                Navigation.findNavController(binding.root).navigateUp()
            }
        }
    }
    // endregion listener
}
