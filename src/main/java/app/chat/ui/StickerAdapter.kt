/*
 * Shows one row per sticker string, all from a single layout. onCreateViewHolder inflates the row
 * binding. onBindViewHolder sets the row's text and hooks its overlay to an ItemClickListener
 * built with this adapter and the row position.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydaro.imessageprank.R
import app.databinding.AvatarTextBaseBinding
import app.popup.ItemClickListener

/**
 * The list is read by index at bind time and is never changed here, so a caller that changes it
 * must also notify the adapter.
 */
class StickerAdapter(val stickers: List<String>,
                     val listener: OnStickerClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StickerViewHolder).binding.setText(stickers[position])
        // Clicks are attached to the overlay view, not the row root, so only that view reacts to
        // taps.
        holder.binding.overlay.setOnClickListener(ItemClickListener(this, position))
    }
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AvatarTextBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_sticker,
            parent,
            false)
        return StickerViewHolder(binding)
    }

    /**
     * Exposes the binding so onBindViewHolder can set text and attach the overlay listener.
     */
    inner class StickerViewHolder(var binding: AvatarTextBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback that receives the tapped row's position.
     */
    interface OnStickerClickListener {
        fun onStickerClick(position: Int)
    }
}
