/*
 * Binds the icon-and-content row, which has no variables. The constructor maps three views, clears
 * the root's tag, registers the binding on the root and marks bit 0x2 dirty. executeBindings only
 * clears the bits, since no view depends on data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class IconContentBinding extends ContentRowBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and the content are found by id into slots 1 and 2; the root layout in slot 0
        // is found by its tag.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public IconContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private IconContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root's tag was needed only for mapping, so it is cleared.
        this.linearLayout.setTag(null);
        root.setTag(com.cydaro.imessageprank.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit ever set, and any non-zero value keeps hasPendingBindings
                // true until the next pass.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // bits of the bindings that still need a rebind; all set until the first one
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
