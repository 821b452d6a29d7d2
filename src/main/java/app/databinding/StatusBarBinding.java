package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;

/**
 * Binding for the status bar layout. It declares no variables, so a binding pass only clears the
 * pending flags and never touches a view.
 */
public class StatusBarBinding extends SimpleItemBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 holds the root, so
     * these ids start at 1.
     */
    public static final SparseIntArray statusIdIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        statusIdIndex.put(R.id.mainStatusTime, 1);
        statusIdIndex.put(R.id.mainMobileSignal, 2);
        statusIdIndex.put(R.id.mainWifiSignal, 3);
        statusIdIndex.put(R.id.mainBattery, 4);
    }

    public StatusBarBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, statusIdIndex));
    }

    private StatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent, root, 0,
                (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding as pending right after the views are stored, before requestRebind()
        // runs.
        invalidateAll();
    }


    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            // No expressions are bound, so clearing the flags is the whole pass.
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
            // This overwrites the initial -1 with one pending bit, which executeBindings() later
            // clears.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
