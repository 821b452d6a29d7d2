/*
 * Binds a layout whose root is a frame layout holding one image view with id blurImg. It has no
 * variables, so the only state is the dirty bits. invalidateAll sets 0x1 and requests a rebind,
 * and executeBindings just clears the bits, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class BlurImageBinding extends BlurImageBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 comes from the id; slot 0, the root, is found by its tag.
        sViewsWithIds.put(R.id.blurImg, 1);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public BlurImageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private BlurImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Its tag served only to find it during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1 so that one rebind pass runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view here depends on data, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of the bindings that still need a rebind; all set until the first one
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
