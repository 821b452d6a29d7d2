package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.chatview.BubbleChatView;
import chat.model.MessageReaction;
import model.ChatMessage;

/**
 * Binds one sent text message: the text in its bubble, the reaction icon and the spacer above the
 * bubble that makes room for it. The time under the row is set by the message list.
 */
public class ItemMessageSendTextBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; the numbers must match the casts
     * in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are tagged views; the id-mapped views take slots 4 to 6.
        sViewsWithIds.put(R.id.myLayoutContent, 4);
        sViewsWithIds.put(R.id.bubbleChat, 5);
        sViewsWithIds.put(R.id.myTextViewDate, 6);
    }

    @NonNull
    public final View spacer;
    @NonNull
    public final TextView myTextViewMessage;
    @NonNull
    public final AppCompatImageView reactionImage;
    @NonNull
    public final ConstraintLayout myLayoutContent;
    @NonNull
    public final BubbleChatView bubbleChat;
    @NonNull
    public final TextView myTextViewDate;

    /**
     * Set through setItem; it may be null.
     */
    @Nullable
    protected ChatMessage mItem;

    /**
     * Bit 0x1 means item changed and bit 0x2 means everything is invalid.
     */
    public long mDirtyFlags = -1L;

    public ItemMessageSendTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 3 are the tagged views and 4 to 6 are the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemMessageSendTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.spacer = (View) bindings[1];
        this.myTextViewMessage = (TextView) bindings[2];
        this.reactionImage = (AppCompatImageView) bindings[3];
        this.myLayoutContent = (ConstraintLayout) bindings[4];
        this.bubbleChat = (BubbleChatView) bindings[5];
        this.myTextViewDate = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.spacer.setTag(null);
        this.myTextViewMessage.setTag(null);
        this.reactionImage.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 is item; any other id is not set.
        if (14 == variableId) {
            setItem((ChatMessage) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public ChatMessage getItem() {
        return mItem;
    }

    /**
     * The item is stored before its dirty bit is set, so the pass scheduled next reads the new
     * value.
     */
    public void setItem(@Nullable ChatMessage item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock; a setItem that lands during the pass sets
        // its bit again and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage item = mItem;
        // Bit 1 or bit 2: an item change and a full rebind both redo all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            MessageReaction reaction = item != null ? item.reactionType : null;
            // the spacer only shows above a message that has a reaction
            boolean noReaction = (reaction != null ? reaction.ordinal() : 0) == 0;
            // Ordinal 2 shows the spacer; ordinal 0 or no item hides it with GONE, so it takes no
            // space.
            this.spacer.setVisibility(noReaction ? View.GONE : View.VISIBLE);
            BindingAdapters.bindReaction(this.reactionImage, item);
            BindingAdapters.bindMessageText(this.myTextViewMessage, item);
        }
    }
}
