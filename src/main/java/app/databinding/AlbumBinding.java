/*
 * Binds the album screen: its root, a header text view, and the back button, title and list that
 * RecyclerBaseBinding holds. The only variable is a boolean visibility flag. setVisible, or
 * setVariable with id 9, stores it, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings then takes and clears the dirty bits under the lock and, when
 * either bit is set, shows or hides the header text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class AlbumBinding extends RecyclerBaseBinding  {

    /**
     * Maps view ids to slots of the bindings array that mapBindings fills; slots 0 and 1 are found
     * by their binding tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myButtonBack, 2);
        sViewsWithIds.put(R.id.myTextViewAlbum, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
    }

    @NonNull
    public final android.widget.TextView mboundView1;

    public AlbumBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the header text, and 2 to 4 the views keyed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private AlbumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // The root and the header were located through their tags, so those tags are cleared once
        // the references are kept.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stored under the dataBinding id so the binding can be fetched again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set every bit, so it narrows the dirty bits to 0x2
        // and the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters and executeBindings both change.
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
            // Any other id is left alone and reported as not set.
            if (9 == variableId) {
                setVisible((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // OR keeps any bits already pending from other changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Reading and clearing the bits in one locked step means a change made during the pass
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        // Mask 0x3 matches a visibility change or a full invalidate. Example: setVisible(false)
        // sets 0x1, so the header text gets GONE rather than INVISIBLE and takes no space.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                visibleViewVISIBLEViewGONE = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // bits of the bindings that still need a rebind; all set until the first one
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
