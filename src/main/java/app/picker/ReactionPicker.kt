/*
 * Shows a popup bar of reactions anchored at a message view and reports which reaction was tapped,
 * together with that message's position. show stores the position and fills a horizontal list
 * whose adapter sends every tap to choose. choose closes the popup, then passes the reaction index
 * and the stored position to reactionListener.
 */
package app.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaro.imessageprank.R
import app.databinding.PopupReactionBinding
import app.reaction.ReactionAdapter

/**
 * The bar of six reactions shown over a message; the chosen one goes to [reactionListener] with
 * the message's position.
 */
class ReactionPicker(private val context: Context) {
    interface ReactionListener {
        fun onReactionToggled(index: Int, position: Int)
    }

    var reactionListener: ReactionListener? = null
    private var popupWindow: PopupWindow? = null
    private var position = -1

    fun show(anchor: View, position: Int) {
        this.position = position
        val binding: PopupReactionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_reaction, null, false)
        binding.reactionRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The position the adapter reports is ignored (the bar sends -1), so the position saved by
        // show takes its place.
        binding.reactionRv.adapter = ReactionAdapter(object : ReactionListener {
            override fun onReactionToggled(index: Int, position: Int) = choose(index)
        })
        // A y offset of minus twice the anchor's height lifts the popup above the anchor: with a
        // 100px anchor, its top sits 100px above the anchor's top.
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(anchor, 0, -2 * anchor.height) }
    }

    private fun choose(index: Int) {
        popupWindow?.dismiss()
        reactionListener?.onReactionToggled(index, position)
    }
}
