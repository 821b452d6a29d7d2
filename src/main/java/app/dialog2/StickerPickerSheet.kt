/*
 * onCreateView lists the sticker asset folder, sorts the file names and prefixes each with the
 * folder to form asset paths. It gives that list to a StickerAdapter shown in a four-column grid,
 * with this sheet as the click listener. A click indexes this same list, so the adapter's
 * positions must follow its order.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseDialogFragment
import app.chat.ui.StickerAdapter
import app.databinding.StickerPanelBinding
import app.dialogs.DispatchClickListener
import com.cydaro.imessageprank.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The stickers under assets/stickers in a grid; a tap hands the sticker's asset path to the
 * listener and closes the sheet.
 */
class StickerPickerSheet(@JvmField val listener: OnStickerSelectedListener) : BaseDialogFragment(),
    StickerAdapter.OnStickerClickListener {
    interface OnStickerSelectedListener {
        fun onStickerSelected(path: String)
        fun onDestroy()
    }

    /**
     * This is empty until onCreateView fills it.
     */
    private var stickers: List<String> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: StickerPanelBinding = DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet_sticker, container, false)
        // A null listing becomes an empty list. Sorting fixes the order: for example, "b.png" and
        // "a.png" become "stickers/a.png" then "stickers/b.png".
        stickers = requireContext().assets.list("stickers").orEmpty().sorted().map { "stickers/$it" }
        // Four stickers per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = StickerAdapter(stickers, this)
        // A tap on the background goes to a DispatchClickListener given this sheet.
        binding.backgroundImage.setOnClickListener(DispatchClickListener(this))
        return binding.root
    }

    override fun onStickerClick(position: Int) {
        // The position comes from the adapter built over stickers, so it indexes that list.
        listener.onStickerSelected(stickers[position])
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after the fragment's own teardown, on every destroy, including the one that
        // follows dismiss after a pick.
        listener.onDestroy()
    }
}
