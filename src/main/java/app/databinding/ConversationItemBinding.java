/*
 * Binds a conversation screen that embeds two included layouts and a progress bar. The constructor
 * maps seven slots, hands the included bindings to the base class, and registers them as contained
 * bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding's own state and then forward to both included bindings. Its own dirty flags track
 * one value: setExpanded sets bit 0x8 and invalidateAll sets 0x10. executeBindings turns either
 * bit into the progress bar's visibility, then runs the children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.imessageprank.R;

public class ConversationItemBinding extends MessagePanelBaseBinding {

    /**
     * Slots 2 and 3 of the bindings array hold the two included layouts; topLayout and botLayout
     * are built from them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 4 to 6 are found by id. Slot 1, the progress bar, comes from its layout tag, and slot
     * 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ProgressBar progressBar;

    public long mDirtyFlags = -1L;

    static {
        // 7 is the size of the bindings array. Index 0 in setIncludes means both included layouts
        // sit inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_top_conversation", "layout_bot_conversation"}, new int[]{2, 3}, new int[]{R.layout.layout_top_conversation, R.layout.layout_bot_conversation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatLayout, 4);
        sViewsWithIds.put(R.id.conversationRv, 5);
        sViewsWithIds.put(R.id.blurTop, 6);

    }

    public ConversationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor, so slot 6 becomes blurTop and
        // slot 2 becomes topLayout, whatever the array order.
        super(bindingComponent, root, 2
                , (ImageView) bindings[6]
                , (ComposerBaseBinding) bindings[3]
                , (RelativeLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (ConversationBinding) bindings[2]
        );
        // Registering the included binding as contained routes its rebind requests through this
        // binding; topLayout gets the same call below.
        setContainedBinding(botLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // The progress bar is not a base-class field, so it is kept here; its tag is cleared like
        // the root's.
        this.progressBar = (ProgressBar) bindings[1]; this.progressBar.setTag(null);

        setContainedBinding(topLayout);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets only this binding's full-rebind bit. The children keep their own flags,
                    // so they are invalidated separately.
                    mDirtyFlags = 0x10L;
        }
        topLayout.invalidateAll();
        botLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, so a caller checking only this binding still
        // sees work in the included layouts.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (botLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        topLayout.setLifecycleOwner(lifecycleOwner);
        botLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the base-class field that setExpanded writes before it sets the dirty bit.
        boolean isExpanded = this.isExpanded;
        int valIsExpandedGone = 0;
        // the progress bar is only shown while expanded
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= isExpanded ? 0x40L : 0x20L;
            }
            // Example: after setExpanded(true) this test fails and the visibility stays 0,
            // View.VISIBLE. After setExpanded(false), or an invalidateAll while the field is
            // false, the visibility is GONE.
            if (!isExpanded) {
                valIsExpandedGone = View.GONE;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
                    this.progressBar.setVisibility(valIsExpandedGone);
        }
        // Runs on every pass, after this binding's own views; each child only does work if it has
        // something pending.
        topLayout.executePendingBindings();
        botLayout.executePendingBindings();
    }

    @Override
    public void setExpanded(boolean value) {
        // Written before the dirty bit so the scheduled pass reads the new value. Property id 10
        // is then sent to listeners.
        this.isExpanded = value;
        synchronized (this) {
                    mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
