package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;
import com.helper.ui.widget.medium.NativeAdsLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the start screen with native ad views. Nothing is bound, so executeBindings()
 * only resets the flags.
 */
public class AdsBinding extends AbstractAdsBinding {

    /**
     * Slot 0 is the root ScrollView; the others are found by their ids.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        idIndex.put(R.id.banerId, 1);
        idIndex.put(R.id.myNativeAdsLayout, 2);
        idIndex.put(R.id.btnStart, 3);
        idIndex.put(R.id.btnSetting, 4);
        idIndex.put(R.id.btnRate, 5);
        idIndex.put(R.id.btnShare, 6);
        idIndex.put(R.id.btnPolicy, 7);
        idIndex.put(R.id.footer, 8);
        idIndex.put(R.id.icon, 9);
        idIndex.put(R.id.title, 10);
        idIndex.put(R.id.description, 11);
        idIndex.put(R.id.myButtonAction, 12);
    }

    public AdsBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus twelve ids. The count must exceed the largest index, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, idIndex));
    }

    /**
     * The casts follow the parent's parameter order, not the slot order. For example, policyButton
     * is slot 7 but the second view argument.
     */
    private AdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (TextView) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (TextView) bindings[11], (ConstraintLayout) bindings[8], (RoundedImageView) bindings[9], (TextView) bindings[12], (NativeAdsLayout) bindings[2], (TextView) bindings[10]);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The binding is registered on root before the pending bit is set.
        invalidateAll();
    }


    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            // Nothing is bound, so clearing the flags completes the pass.
            dirtyFlags = 0L; // reset all dirty flags avoiding repeat processing next time
        }
    }


    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return dirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // One pending bit replaces the initial -1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
