/*
 * Binds a ChatMessage into the image-bubble views. setItem records the message, sets dirty bit 0x1
 * and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings later pushes media,
 * reaction and visibility values into the views when either bit is set. mDirtyFlags is the shared
 * state, read and cleared under the object lock. Nothing reaches the views until the scheduled
 * pass, or an explicit executePendingBindings, runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.chatview.BubbleImageView;
import chat.model.MessageReaction;
import model.ChatMessage;

public class BubbleImageBindingImpl extends BubbleImageBinding {

    /**
     * Maps a view id to its slot in the bindings array; only slot 5 is found by id. mapBindings
     * locates the other views through their layout tags, and the root goes in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so a
     * new binding has a full rebind pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutContent, 5);
    }

    public BubbleImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root, stored as bubbleActions, slots 1 to 4 come from tags, and
        // slot 5 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BubbleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BubbleImageView) bindings[2], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[5], (LinearLayoutCompat) bindings[0], (View) bindings[1], (ImageView) bindings[3]);
        // Clears the binding tags that mapBindings read. contentLayout was found by id and keeps
        // its tag.
        this.bubbleImage.setTag(null);
        this.avatarImage.setTag(null);
        this.bubbleActions.setTag(null);
        this.spacer.setTag(null);
        this.iconImage.setTag(null);
        // Lets the library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setItem is dropped. Bit 0x2 alone
            // still passes the 0x3 test in executeBindings, so the current item is rebound either
            // way.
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
            // Copying and zeroing under the lock means a setItem arriving after this point sets a
            // fresh bit and schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage item = this.item;
        MessageReaction itemStatus = null;
        int spacerVisibility = 0;
        int iconImageVisibility;
        // Example: duration 5 and a reactionType with ordinal 2 give iconImage VISIBLE and leave
        // spacerVisibility at 0, which is View.VISIBLE. A null item gives duration 0 and ordinal
        // 0, so both views become GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            long itemStatusBadge;
            if (item != null) {
                itemStatusBadge = item.duration;
                itemStatus = item.reactionType;
            } else {
                itemStatusBadge = 0;
            }
            boolean hasStatusBadge = itemStatusBadge > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasStatusBadge ? 0x8L : 0x4L;
            }
            int itemStatusOrdinal = itemStatus != null ? itemStatus.ordinal() : 0;
            iconImageVisibility = hasStatusBadge ? View.VISIBLE : View.GONE;
            // the spacer is hidden for the first status value
            boolean isFirstStatus = itemStatusOrdinal == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isFirstStatus ? 0x20L : 0x10L;
            }
            if (isFirstStatus) {
                spacerVisibility = View.GONE;
            }
        } else {
            iconImageVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both adapters get the whole item, null included; how they treat a null item is up to
            // BindingAdapters.
            BindingAdapters.bindMedia(this.bubbleImage, item);
            BindingAdapters.bindReaction(this.avatarImage, item);
            this.spacer.setVisibility(spacerVisibility);
            this.iconImage.setVisibility(iconImageVisibility);
        }
    }

    @Override
    public void setItem(ChatMessage item) {
        // The field is written before the dirty bit is set, so whichever pass sees the bit also
        // sees the new item.
        this.item = item;
        synchronized (this) {
                    mDirtyFlags |= 0x1L;
        }
        // Sends property id 14 to listeners and schedules the rebind; the views change only when
        // that pass runs, not inside this call.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
