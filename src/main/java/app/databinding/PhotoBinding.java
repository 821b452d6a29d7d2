/*
 * Binds the photo screen's selection state. setSelected sets dirty bit 1, setSelectAll sets bit 2
 * and invalidateAll sets bit 4, and each requests a rebind. executeBindings takes and clears the
 * flags under the lock. It recomputes the select button image when bit 1 or 4 is set, and the
 * empty text visibility when bit 2 or 4 is set. A change to one Boolean leaves the other view
 * alone.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.imessageprank.R;

import androidx.appcompat.content.res.AppCompatResources;

public class PhotoBinding extends AbstractPhotoBinding {

    /**
     * Ids map to slots 3-14; slots 0-2 (root layout, select button, empty text) are found through
     * layout binding tags.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        idIndex.put(R.id.photoTopLayout, 3);
        idIndex.put(R.id.photoBackButton, 4);
        idIndex.put(R.id.photoCancelSelect, 5);
        idIndex.put(R.id.myTextViewTitle, 6);
        idIndex.put(R.id.myTextViewEditMode, 7);
        idIndex.put(R.id.myLayoutSelectAll, 8);
        idIndex.put(R.id.myTextViewAll, 9);
        idIndex.put(R.id.myLayoutCenter, 10);
        idIndex.put(R.id.recycleView, 11);
        idIndex.put(R.id.cardView, 12);
        idIndex.put(R.id.photoShare, 13);
        idIndex.put(R.id.photoDelete, 14);
    }

    public PhotoBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size, covering slots 0-14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, idIndex));
    }

    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent, root, 0,
                (CardView) bindings[12],
                (MotionLayout) bindings[0],
                (ImageButton) bindings[1],
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[14],
                (ImageView) bindings[13],
                (MotionLayout) bindings[3],
                (RecyclerView) bindings[11]);
        // These three views carried binding tags for mapBindings, which are cleared once mapping
        // is done. Root is then tagged so DataBindingUtil.getBinding(root) returns this binding.
        rootLayout.setTag(null);
        selectButton.setTag(null);
        emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L; // reset all dirty flags avoiding repeat processing next time
        }

        Drawable selectButtonDrawable = null;
        Boolean selectedSelected = this.selected;
        Boolean selectAllSelectAll = this.selectAll;
        // Mask 5 is bit 1 (selected changed) plus bit 4 (full pass). For example, flags 2 from
        // setSelectAll alone give 2 & 5 = 0, so the drawable is neither loaded nor applied.
        long selectedFlags = dirtyFlags & 5L;
        if (selectedFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset selected shows
            // ic_checkbox_out.
            boolean isSelected = ViewDataBinding.safeUnbox(selectedSelected);
            if (selectedFlags != 0L) {
                dirtyFlags |= isSelected ? 16L : 8L;
            }
            Context context;
            int drawableId;
            // Both branches take the select button's own context, so AppCompatResources resolves
            // the drawable against that view's context.
            if (isSelected) {
                context = selectButton.getContext();
                drawableId = R.drawable.ic_checkbox;
            } else {
                context = selectButton.getContext();
                drawableId = R.drawable.ic_checkbox_out;
            }
            selectButtonDrawable = AppCompatResources.getDrawable(context, drawableId);
        }
        // Mask 6 is bit 2 (selectAll changed) plus bit 4 (full pass).
        long selectAllFlags = dirtyFlags & 6L;
        int emptyTextVisibility = 0;
        if (selectAllFlags != 0L) {
            boolean isSelectAll = ViewDataBinding.safeUnbox(selectAllSelectAll);
            if (selectAllFlags != 0L) {
                dirtyFlags |= isSelectAll ? 64L : 32L;
            }
            // emptyTextVisibility stays 0 (View.VISIBLE) only when selectAll is true. False or
            // null gives INVISIBLE, which keeps the view's space in the layout.
            if (!isSelectAll) {
                emptyTextVisibility = View.INVISIBLE;
            }
        }
        // Views are written only for the masks that matched, after all values are computed. For
        // example, setSelected(true) followed by a rebind sets ic_checkbox and leaves emptyText
        // untouched.
        if ((5L & dirtyFlags) != 0L) {
            this.selectButton.setImageDrawable(selectButtonDrawable);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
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
            // Bit 4 is the only bit in both masks, so the first pass after construction sets the
            // button image and the empty text together.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected)
    {
        // The value is stored before the dirty bit, so the scheduled executeBindings reads the new
        // Boolean.
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 18 is the id of the selected property.
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setSelectAll(Boolean selectAll)
    {
        this.selectAll = selectAll;
        synchronized(this) {
            // Bit 2 matches only mask 6, so this rebind updates the empty text and not the select
            // button.
            dirtyFlags |= 0x2L;
        }
        // 3 is the id of the selectAll property.
        notifyPropertyChanged(3);
        requestRebind();
    }


}
