/*
 * Binds the audio call screen's views without any data variables: twelve views are found by id,
 * passed to the base class in its own parameter order, and the root's binding tag is cleared. The
 * dirty-flag methods follow the usual protocol of invalidate, rebind and clear. executeBindings
 * only clears the flags, though, so this binding itself never changes any view's content.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class AudioCallBinding extends AudioCallBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 are filled by id; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.audioFriendAvatar, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.friendName, 3);
        sViewsWithIds.put(R.id.audioCallDuration, 4);
        sViewsWithIds.put(R.id.muteGroup, 5);
        sViewsWithIds.put(R.id.capture1, 6);
        sViewsWithIds.put(R.id.capture2, 7);
        sViewsWithIds.put(R.id.capture3, 8);
        sViewsWithIds.put(R.id.capture4, 9);
        sViewsWithIds.put(R.id.capture5, 10);
        sViewsWithIds.put(R.id.capture6, 11);
        sViewsWithIds.put(R.id.audioCallCancel, 12);
    }

    public AudioCallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private AudioCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class order differs from slot order: the cancel button comes first from slot
        // 12, then the duration text from slot 4 and the avatar from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only bit 0x1, so hasPendingBindings stays true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value; executeBindings here reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed up is 0, so
        // there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flags under the lock ends the pending state that requestRebind scheduled;
        // there is nothing else to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
