/*
 * Binds the friend edit form to a Friend. The friend's name goes into myEditTextName, its avatar
 * goes through BindingAdapters.bindAvatar into avatarImage, and the title is chosen by whether the
 * friend has an id yet. setConversation, or setVariable with id 4, stores the friend, sets dirty
 * bit 0x1 and requests a rebind. The constructor's invalidateAll sets bit 0x4, and executeBindings
 * acts when either bit is set. setEditable works outside this cycle and changes a visibility at
 * once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

import adapters.BindingAdapters;
import model.Friend;

public class FriendEditBinding extends NewChatBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are found by id; slots 1 to 3 (title, name field and avatar) and the root
        // in slot 0 come from binding tags.
        sViewsWithIds.put(R.id.myImageButtonBack, 4);
        sViewsWithIds.put(R.id.removeAvatar, 5);
        sViewsWithIds.put(R.id.btnEditAvatar, 6);
        sViewsWithIds.put(R.id.myTextInputEditTextName, 7);
        sViewsWithIds.put(R.id.nativeAds, 8);
    }

    public FriendEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FriendEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order: the edit-avatar button is slot 6, the name field
        // slot 3 and the back button slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.helper.ui.widget.medium.NativeAdsLayout) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.myEditTextName.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        switch (variableId) {
            case 4 :
                // A non-Friend value fails the cast; null is accepted and leads to the add title.
                setConversation((Friend) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConversation(@Nullable Friend Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Shows the avatar's remove button only while there is an avatar to remove.
     */
    @Override
    public void setEditable(boolean Editable) {
        mEditable = Editable;
        // No dirty bit is set, so this takes effect without waiting for executeBindings, and
        // invalidateAll does not reapply it.
        closeImage.setVisibility(Editable ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0 so that a null conversation counts as a new friend, just like one whose id
        // is still 0.
        long conversationId = 0;
        Friend conversation = mConversation;
        java.lang.String conversationFriendName = null;
        java.lang.String conversationFriendAvatar = null;
        boolean add = false;
        // This local shadows the titleText view field; the view is reached as this.titleText.
        java.lang.String titleText = null;

        // Example: a Friend with id 0 reads as add and gets R.string.add_friend, while one with id
        // 12 gets R.string.update_friend; a null name or avatar is passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (conversation != null) {
                    // read conversation.id
                    conversationId = conversation.id;
                    // read conversation.friendName
                    conversationFriendName = conversation.name;
                    // read conversation.friendAvatar
                    conversationFriendAvatar = conversation.avatar;
                }

                // read conversation.id == 0L
                add = (conversationId) == (0L);
            if((dirtyFlags & 0x5L) != 0) {
                if(add) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // a friend that is not saved yet (id 0) gets the "add" title
                titleText = this.titleText.getResources().getString(add
                    ? R.string.add_friend
                    : R.string.update_friend);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myEditTextName, conversationFriendName);
            BindingAdapters.bindAvatar(this.avatarImage, conversationFriendAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 2 (0x4L): null
        flag 3 (0x8L): conversation.id == 0L ? @string/add_friend : @string/update_friend
        flag 4 (0x10L): conversation.id == 0L ? @string/add_friend : @string/update_friend
    flag mapping end*/
}
