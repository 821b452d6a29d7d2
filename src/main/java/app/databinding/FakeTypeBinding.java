/*
 * Binds a chat row to one ChatMessage: setHeader, or setVariable with id 14, stores it in mItem,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then passes the message, possibly
 * null, to BindingAdapters.bindDateHeader for secondaryText. It runs on a header change or on the
 * full invalidate (bit 0x2) that the constructor triggers. fakeTypeText and the margin view are
 * only held and are never written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

import adapters.BindingAdapters;
import model.ChatMessage;

public class FakeTypeBinding extends FakeTypeBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id; slot 1, which is secondaryText, and the root container in
        // slot 0 are found by binding tag.
        sViewsWithIds.put(R.id.firstHeaderMargin, 2);
        sViewsWithIds.put(R.id.fakeType, 3);
    }
    @NonNull
    public final android.widget.TextView secondaryText;

    public FakeTypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FakeTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // secondaryText is held only in this class, not in the base.
        this.secondaryText = (android.widget.TextView) bindings[1];
        this.secondaryText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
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
        switch (variableId) {
            case 14 :
                // A non-ChatMessage value fails the cast; null is stored as is.
                setHeader((ChatMessage) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable ChatMessage Header) {
        this.mItem = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
        ChatMessage header = mItem;
        // Mask 0x3 is the header bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindDateHeader(this.secondaryText, header);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
