/*
 * Shows one reaction icon chosen by index. setReaction, or setVariable with id 17, stores the
 * index, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. On the next pass
 * executeBindings clears the bits, turns a null index into 0 and loads the drawable named after
 * the index.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

public class ReactionBinding extends ReactionBaseBinding  {

    public ReactionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the image view is the root and is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ReactionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // The tag is cleared once the root has been mapped.
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Only id 17 is taken; the value must be an Integer or null, or the cast throws.
            if (17 == variableId) {
                setReaction((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setReaction(@Nullable Integer ReactionIndex) {
        this.mReactionIndex = ReactionIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer reactionIndex = mReactionIndex;
        int reactionIndexInt0OptionalReactionIndex = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null index falls back to 0, so a cleared reaction still looks up a resource
                // name.
                reactionIndexInt0OptionalReactionIndex = ((reactionIndex != null) ? (reactionIndex) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: index 3 looks up ic_reaction_3 in this app's package; getIdentifier returns
            // 0 when no drawable has that name.
            android.widget.ImageView imageView = this.imageView;
            // the drawable is looked up by name: ic_reaction_<index>
            imageView.setImageResource(imageView.getContext().getResources()
                    .getIdentifier("ic_reaction_" + reactionIndexInt0OptionalReactionIndex, "drawable", imageView.getContext().getPackageName()));
        }
    }
    // bits of the bindings that still need a rebind; all set until the first one
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
