/*
 * Binds the home screen layout. It maps the search bar, status bar, titles, add button and
 * conversation list by id and passes them to MainStatusBinding in that class's constructor order.
 * No data is bound: invalidateAll sets one dirty bit and requests a rebind, and executeBindings
 * only clears the flags. The binding only reports pending work until its first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;

public class HomeFragmentBinding extends MainStatusBinding {

    /**
     * Ids map to slots 1-10; slot 0 holds the root MotionLayout, which is cast and passed second
     * to the superclass.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        idIndex.put(R.id.myLayoutSearch, 1);
        idIndex.put(R.id.searchIcon, 2);
        idIndex.put(R.id.statusBar, 3);
        idIndex.put(R.id.homeTitle, 4);
        idIndex.put(R.id.myViewTop, 5);
        idIndex.put(R.id.myViewShadow, 6);
        idIndex.put(R.id.addConversation, 7);
        idIndex.put(R.id.txtHomeEdit, 8);
        idIndex.put(R.id.myTextViewSmallTitle, 9);
        idIndex.put(R.id.recycleView, 10);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, idIndex));
    }

    /**
     * Each slot is cast to the type the superclass expects, so a view of another class at that id
     * fails here with ClassCastException.
     */
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent, root, 0, (ImageView) bindings[7]
                , (MotionLayout) bindings[0]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[9]
                , (View) bindings[6]
                , (View) bindings[5]
                , (RecyclerView) bindings[10]
                , (ImageView) bindings[2]
                , (MainStatusLayout) bindings[3]
                , (TextView) bindings[8]);
        // Clears the tag on the inherited motionLayout view after mapBindings has read it; root
        // then gets the R.id.dataBinding tag for DataBindingUtil.getBinding.
        motionLayout.setTag(null);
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
        // Read under the lock so a bit set by invalidateAll on another thread is visible.
        return dirtyFlags != 0L;
        }
        }


@Override
public void invalidateAll()
        {
        synchronized(this) {
        // Replaces the -1 set by the field initializer, so the pending state becomes a single bit.
        dirtyFlags = 0x1L;
        }
        requestRebind();
        }

        }
