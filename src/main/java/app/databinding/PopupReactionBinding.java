/*
 * Binding for the reaction popup, which has no variables. The constructor takes the RecyclerView
 * from slot 1, which was found by id, registers itself on the root and marks itself dirty.
 * executeBindings only clears that mark, because there are no values to push. Nothing here sets
 * the list's adapter or items.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.imessageprank.R;

/**
 * Binding for the reaction popup: the list of reactions to pick from. It has no variables.
 */
public class PopupReactionBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1, so mapBindings is given 2 slots, with the root at 0.
        sViewsWithIds.put(R.id.reactionRv, 1);
    }

    @NonNull
    public final RecyclerView reactionRv;

    // bits of the bindings that still need a rebind; all set until the first one
    public long mDirtyFlags = -1L;

    public PopupReactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PopupReactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.reactionRv = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // This has the same effect as setRootTag: DataBindingUtil.getBinding(root) returns this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since there is nothing to track per variable. hasPendingBindings
            // stays true until the first pass.
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
