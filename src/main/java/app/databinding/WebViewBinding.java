/*
 * Binds a layout with a relative layout root around one WebView found by id. It has no variables.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the bits, so
 * nothing is pushed into the WebView here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class WebViewBinding extends WebViewBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView goes to slot 1; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.webview, 1);
    }

    public WebViewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Registered on the root so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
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
        // Clearing the bits makes hasPendingBindings false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of the bindings that still need a rebind; all set until the first one
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
