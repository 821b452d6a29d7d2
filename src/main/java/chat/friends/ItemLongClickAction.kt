package chat.friends

import android.view.View

/** A long press on a home row: its listener's row action (the row's popup). */
class ItemLongClickAction(private val adapter: HomeAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.listener?.onItemLongClick(view, position)
        // Returns true even with no listener, which consumes the press so no click follows it.
        return true
    }
}
