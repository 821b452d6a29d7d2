package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerPanelBinding
import app.popup.PopupItem
import app.popup.PopupMenuAdapter
import com.cydaro.imessageprank.R

/**
 * A popup menu of icon-and-text rows, shown at a view. A tap hands the row's action id to the
 * listener; the listener closes the popup.
 */
class ListPopup(context: Context, items: List<PopupItem>, listener: PopupMenuAdapter.OnItemClickListener) {
    private val binding: RecyclerPanelBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_popup_window, null, false)
    /**
     * Focusable, so a tap outside the popup closes it.
     */
    val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = PopupMenuAdapter(items, listener)
    }

    /** Shows the popup under the anchor, or above it when it would reach below [bottom]. */
    fun show(bottom: Int, anchor: View) {
        // Measured unconstrained before showing, so the height is known for the placement check
        // below.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val height = binding.root.measuredHeight
        val location = IntArray(2)
        // Window coordinates, so bottom must be given in the same window coordinates.
        anchor.getLocationInWindow(location)
        // With the anchor at y 1000, anchor height 60, popup height 400 and bottom 1400: 1460 >
        // 1400, so the popup goes above with offset -460, its bottom level with the anchor's top.
        val below = location[1] + anchor.height + height <= bottom
        popupWindow.showAsDropDown(anchor, 0, if (below) 0 else -(anchor.height + height))
    }

    fun dismiss() = popupWindow.dismiss()
}
