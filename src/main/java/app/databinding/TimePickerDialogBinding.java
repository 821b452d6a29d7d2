/*
 * Binds the time picker dialog without any data. The constructor maps the hour and minute pickers
 * and the OK and cancel buttons by id, passes them to AbstractTimePickerBinding, then marks one
 * pending bit. executeBindings only clears the flags, so hasPendingBindings is true until the
 * first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;

public class TimePickerDialogBinding extends AbstractTimePickerBinding {

    /**
     * Ids map to slots 1-4. btnOke at slot 3 becomes okButton and btnCancel at slot 4 becomes
     * cancelButton, cast in the superclass's cancel-first order.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        idIndex.put(R.id.hourPicker, 1);
        idIndex.put(R.id.minutePicker, 2);
        idIndex.put(R.id.btnOke, 3);
        idIndex.put(R.id.btnCancel, 4);
    }

    public TimePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root ConstraintLayout at 0 plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idIndex));
    }

    private TimePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent, root, 0,
                (Button) bindings[4], (Button) bindings[3], (NumberPicker) bindings[1], (NumberPicker) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root with R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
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
            // Overwrites the initial -1, so only one pending bit remains until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
