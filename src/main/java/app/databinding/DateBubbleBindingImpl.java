/*
 * Binds a ChatMessage into the two-icon bubble. setItem stores the message and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. Either bit makes executeBindings bind media into leftIcon and
 * the reaction into rightIcon, and set the spacer's visibility. The flags are read and cleared
 * under the object lock, so a change made during a pass schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import com.cydaro.imessageprank.R;
import chat.model.MessageReaction;
import model.ChatMessage;

public class DateBubbleBindingImpl extends DateBubbleBinding {

    /**
     * Slots 4 and 5 are found by id. The root is slot 0, and slots 1 to 3 come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutContent, 4);
        sViewsWithIds.put(R.id.myTextViewDate, 5);
    }

    public DateBubbleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DateBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4], (LinearLayoutCompat) bindings[0], (TextView) bindings[5], (View) bindings[1]);
        // Clears tags on the views found through their tags; the two views found by id keep
        // theirs.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.bubbleActions.setTag(null);
        this.spacer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Example: a reactionType with ordinal 1 keeps the spacer VISIBLE; ordinal 0, a null
        // reactionType or a null item hides it.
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
            // Both calls take the whole item, null included, and leave field checks to
            // BindingAdapters.
            BindingAdapters.bindMedia(this.leftIcon, item);
            BindingAdapters.bindReaction(this.rightIcon, item);
            this.spacer.setVisibility(spacerVisibility);
        }
    }

    @Override
    public void setItem(ChatMessage item) {
        this.item = item;
        synchronized (this) {
                    mDirtyFlags |= 0x1L;
        }
        // Schedules the rebind; the views update only when that pass runs, not inside setItem.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
