package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;

/**
 * Binding for a message time label, the layout's only view. It has no variables.
 */
public class MessageTimeBinding extends ViewDataBinding {

    // bits of the bindings that still need a rebind; all set until the first one
    public long mDirtyFlags = -1L;

    public MessageTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root itself; with no id map nothing else is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MessageTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // This is a keyed tag, apart from the plain tag cleared above, and lets DataBindingUtil
        // find this binding from the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, as no variable can be dirty.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
