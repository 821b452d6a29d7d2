/*
 * Binds a fixed list of Gallery items to RecyclerView rows, loading each image with Glide and
 * showing a checkbox badge that follows each item's selectable and selected flags. Taps are passed
 * back as adapter positions to the optional listener. The adapter never changes selection itself,
 * so a visible toggle needs the listener side to update the items and rebind.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarBaseBinding
import com.bumptech.glide.Glide
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.data.model.Gallery

class GalleryAdapter(
    val galleries: List<Gallery>,
    val listener: OnItemClickListener?
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    class GalleryViewHolder(val binding: AvatarBaseBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return galleries.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val gallery = galleries[position]
        // One default drawable serves as both placeholder and error image, so an unloadable path
        // shows the same picture as a pending one.
        Glide.with(holder.binding.avatarImage.context).load(gallery.path)
            .placeholder(R.drawable.ic_default_media)
            .error(R.drawable.ic_default_media).listener(
                GlideImageListener()
            ).into(holder.binding.avatarImage)
        if (gallery.isSelectable) {
            holder.binding.badgeImage.visibility = View.VISIBLE
            if (gallery.isSelected) {
                holder.binding.badgeImage.setImageResource(R.drawable.ic_checkbox)
            } else {
                holder.binding.badgeImage.setImageResource(R.drawable.ic_checkbox_out)
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so row layout does not shift
            // between modes.
            holder.binding.badgeImage.visibility = View.INVISIBLE
        }
        // The position is captured at bind time; if items move without a rebind, the click reports
        // a stale index.
        holder.binding.divider.setOnClickListener { listener?.onItemClick(position) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding: AvatarBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.getContext()
            ), R.layout.item_gallery, parent, false
        )
        return GalleryAdapter.GalleryViewHolder(binding)
    }
}
