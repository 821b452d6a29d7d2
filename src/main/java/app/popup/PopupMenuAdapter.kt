/*
 * Lists popup menu rows, each showing its item's title and icon. A tap on a row goes through an
 * ItemClickListener, which looks up that row's item and hands the item's id to listener.
 */
package app.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentRowBaseBinding
import com.cydaro.imessageprank.R

/** The rows of a popup menu; a tap hands the row's action id to the listener. */
class PopupMenuAdapter(val items: List<PopupItem>, val listener: OnItemClickListener) :
    RecyclerView.Adapter<PopupMenuAdapter.RowHolder>() {

    interface OnItemClickListener {
        fun onItemClick(actionId: Int)
    }

    class RowHolder(val binding: ContentRowBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_popup_menu, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.binding.content.text = items[position].title
        holder.binding.icon.setImageResource(items[position].icon)
        // A new click listener is made on each bind and holds this position, so a recycled row
        // reports the row it now shows.
        holder.binding.linearLayout.setOnClickListener(ItemClickListener(this, position))
    }
}
