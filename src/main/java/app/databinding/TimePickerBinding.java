/*
 * Binds the date and time picker layout, which has no data variables: nine views are found by id
 * and passed to the base class, and the root's binding tag is cleared. invalidateAll and
 * hasPendingBindings follow the dirty-flag protocol. executeBindings only clears the flags, so the
 * binding sets no view content.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class TimePickerBinding extends TimePickerBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All nine child views are found by id in slots 1 to 9; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.pickGroup, 1);
        sViewsWithIds.put(R.id.pickTimeGroup, 2);
        sViewsWithIds.put(R.id.textTime, 3);
        sViewsWithIds.put(R.id.pickTime, 4);
        sViewsWithIds.put(R.id.pickDateGroup, 5);
        sViewsWithIds.put(R.id.textDate, 6);
        sViewsWithIds.put(R.id.pickDate, 7);
        sViewsWithIds.put(R.id.btnSaveTime, 8);
        sViewsWithIds.put(R.id.btnCancelTime, 9);
    }

    public TimePickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TimePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The left side is the date and cancel side: leftButton is btnCancelTime (slot 9),
        // leftIcon is pickDate (7) and leftLabel is textDate (6); the right side holds btnSaveTime
        // (8), pickTime (4) and textTime (3).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only bit 0x1, so hasPendingBindings is true until the first executeBindings.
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
        // Returns true for any id and stores nothing; executeBindings reads no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, since no view depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
