/*
 * Binds a ChatMessage into the text-bubble views. setItem stores the message, sets dirty bit 0x1
 * and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. If either bit was set, it binds the reaction icon and the message text
 * through BindingAdapters and shows or hides the spacer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.chatview.BubbleChatView;
import chat.model.MessageReaction;
import model.ChatMessage;

public class ChatBubbleBindingImpl extends ChatBubbleBinding {

    /**
     * contentLayout (slot 4) and bubbleChat (slot 5) are found by id. Slots 1 to 3 come from
     * layout tags, and slot 0 is the root ConstraintLayout, stored as bubbleLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutContent, 4);
        sViewsWithIds.put(R.id.bubbleChat, 5);
    }

    public ChatBubbleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChatBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BubbleChatView) bindings[5], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[1]);
        // Clears tags only on the views that mapBindings located by tag; the two views found by id
        // keep theirs.
        this.avatarImage.setTag(null);
        this.bubbleLayout.setTag(null);
        this.dateText.setTag(null);
        this.spacer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing a pending 0x1 with 0x2 loses nothing, because executeBindings handles both
            // bits the same way.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage item = this.item;
        MessageReaction itemStatus = null;
        int spacerVisibility = 0;
        // Example: a reactionType with ordinal 3 leaves spacerVisibility at 0, which is
        // View.VISIBLE. A null item, a null reactionType or ordinal 0 gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemStatus = item.reactionType;
            }
            // the spacer is hidden for the first status value
            boolean isFirstStatus = (itemStatus != null ? itemStatus.ordinal() : 0) == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isFirstStatus ? 0x8L : 0x4L;
            }
            if (isFirstStatus) {
                spacerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindReaction(this.avatarImage, item);
            // The message text goes into the view stored as dateText, by way of bindMessageText.
            BindingAdapters.bindMessageText(this.dateText, item);
            this.spacer.setVisibility(spacerVisibility);
        }
    }

    @Override
    public void setItem(ChatMessage item) {
        this.item = item;
        synchronized (this) {
                    mDirtyFlags |= 0x1L;
        }
        // Property id 14 is the same id that the other item bindings in this package send from
        // setItem.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
