package app.chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A conversation row, bound by its position in the adapter's messages. */
abstract class BaseMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * position indexes the adapter's current message list.
     */
    abstract fun bind(position: Int)
}
