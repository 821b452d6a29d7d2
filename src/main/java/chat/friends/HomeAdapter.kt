/*
 * Shows a list of Friend records in a RecyclerView, one data-bound row per entry.
 * onCreateViewHolder inflates the row layout into a binding held by FriendViewHolder.
 * onBindViewHolder then fills that binding from the list entry at the given position and attaches
 * click and long-click handlers built from this adapter.
 */
package chat.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import model.Friend
import app.databinding.ChatListItemBaseBinding
import app.mediapicker.ClickActionListener
import com.cydaro.imessageprank.R

class HomeAdapter(
    private val friends: MutableList<Friend>,
    @JvmField val listener: ItemClickListener?
) : RecyclerView.Adapter<HomeAdapter.FriendViewHolder>() {

    override fun getItemCount(): Int {
        return friends.count()
    }


    interface ItemClickListener {
        fun onItemLongClick(view: View, position: Int)
        fun onItemClick(id: Long)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val friend = friends[position]
        holder.binding.setUnreadCount(position)
        holder.binding.setConversation(friend)
        holder.binding.itemLayout.setOnClickListener(ClickActionListener(this,friend))
        // The long-click handler gets the position at bind time, while the click handler above
        // gets the Friend itself.
        holder.binding.itemLayout.setOnLongClickListener(ItemLongClickAction(this,position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ChatListItemBaseBinding>(inflater, R.layout.item_friend, parent, false)
        // Return a new holder instance
        return FriendViewHolder(binding)
    }
    inner class FriendViewHolder(val binding: ChatListItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
