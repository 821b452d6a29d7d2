/*
 * Creates the sticker panel binding from a four-slot array, filled by the root and three id
 * lookups. It then runs the same minimal dirty-flag cycle as the other variable-free bindings:
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.imessageprank.R;

public class StickerPanelBindingImpl extends StickerPanelBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stickerTopView, 1);
        sViewsWithIds.put(R.id.cancelStickerDialog, 2);
        sViewsWithIds.put(R.id.stickerRv, 3);
    }

    public StickerPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StickerPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 2
        // (cancelStickerDialog) becomes backgroundImage, and slot 1 (stickerTopView) becomes
        // divider.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[3], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
