/*
 * Fills a voice message row from a chat message. setChatMessage, or setVariable with id 14, stores
 * the message, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. When either bit is
 * set, executeBindings clears the bits and reads the message's reaction type to decide whether the
 * avatar layout is visible. It then hands the message to BindingAdapters for the status image and
 * the length text. The other views are held for callers but receive no data here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class VoiceMessageBinding extends VoiceMessageBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views are found by id into slots 4 to 9; slots 0 to 3 are found by their binding
        // tags.
        sViewsWithIds.put(R.id.myLayoutContent, 4);
        sViewsWithIds.put(R.id.bubbleChat, 5);
        sViewsWithIds.put(R.id.myLayoutVoice, 6);
        sViewsWithIds.put(R.id.myImageViewPlay, 7);
        sViewsWithIds.put(R.id.audioVisualizer, 8);
        sViewsWithIds.put(R.id.myTextViewDate, 9);
    }

    public VoiceMessageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: the highest index, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private VoiceMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydaro.messageprank.widget.audiovisualizer.AudioVisualizer) bindings[8]
            , (com.cydaro.messageprank.widget.chatview.BubbleChatView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // These four views were mapped by tag, so each tag is cleared now.
        this.myImageViewStatus.setTag(null);
        this.myLayoutAvatar.setTag(null);
        this.myTextViewTime.setTag(null);
        this.parentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false; the value must be a ChatMessage or null, or the cast
            // throws.
            if (14 == variableId) {
                setChatMessage((model.ChatMessage) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setChatMessage(@Nullable model.ChatMessage ChatMessage) {
        this.mChatMessage = ChatMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model.ChatMessage chatMessage = mChatMessage;
        chat.model.MessageReaction messageStatus = null;
        int avatarVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (chatMessage != null) {
                    messageStatus = chatMessage.reactionType;
                }

                // the avatar is hidden while the message has the first status
                boolean isFirstStatus = false;

                // Example: a null message or a null reaction type gives ordinal 0, so the avatar
                // layout gets GONE; any later constant gives VISIBLE.
                isFirstStatus = ((messageStatus != null ? messageStatus.ordinal() : 0) == 0);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFirstStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                avatarVisibility = ((isFirstStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called even when chatMessage is null, so both adapters receive null for a row whose
            // message was never set.
            adapters.BindingAdapters.bindReaction(this.myImageViewStatus, chatMessage);
            this.myLayoutAvatar.setVisibility(avatarVisibility);
            adapters.BindingAdapters.bindVoiceLength(this.myTextViewTime, chatMessage);
        }
    }
    // bits of the bindings that still need a rebind; all set until the first one
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
