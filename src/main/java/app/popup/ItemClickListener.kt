package app.popup

import android.view.View
import app.chat.ui.StickerAdapter
import app.reaction.ReactionAdapter

/**
 * A tap on a row of a sticker grid, the reaction bar or a popup menu; the constructor fixes which
 * adapter's listener hears of it: the sticker's index, the reaction's index, or the row's action id.
 */
class ItemClickListener private constructor(private val kind: Int, private val adapter: Any, private val position: Int) :
    View.OnClickListener {
    /**
     * The position is captured when the row is bound and is not looked up again on click.
     */
    constructor(adapter: StickerAdapter, position: Int) : this(0, adapter, position)
    constructor(adapter: ReactionAdapter, position: Int) : this(1, adapter, position)
    constructor(adapter: PopupMenuAdapter, position: Int) : this(2, adapter, position)

    override fun onClick(view: View) {
        when (kind) {
            // A null sticker listener means the tap is ignored.
            0 -> (adapter as StickerAdapter).listener?.onStickerClick(position)
            // the reaction bar knows no message: its picker adds the message's position
            1 -> (adapter as ReactionAdapter).listener.onReactionToggled(position, -1)
            else -> (adapter as PopupMenuAdapter).let { it.listener.onItemClick(it.items[position].id) }
        }
    }
}
