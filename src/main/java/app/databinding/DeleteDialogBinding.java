/*
 * Binds the delete confirmation dialog, which has no variables or expressions. The constructor
 * maps the dialog's views by id, passes them to AbstractDeleteDialogBinding and marks one pending
 * bit. executeBindings only clears that bit. hasPendingBindings therefore reports true from
 * construction until the first rebind runs, and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;

public class DeleteDialogBinding extends AbstractDeleteDialogBinding {

    /**
     * Gives each id its slot 1-5 in the mapped array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        idIndex.put(R.id.deleteLayout, 1);
        idIndex.put(R.id.txtNotification, 2);
        idIndex.put(R.id.txtRemove, 3);
        idIndex.put(R.id.cancelLayout, 4);
        idIndex.put(R.id.txtCancel, 5);
    }

    public DeleteDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idIndex));
    }

    private DeleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root with R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
        // binding later.
        root.setTag(R.id.dataBinding, this);
        // Sets one pending bit, which the next executeBindings() clears.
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // change made on another thread is seen.
            return dirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
