/*
 * Binds a layout that shows one picture from the app's bundled assets in stickerImage, driven by a
 * single String variable. Construction maps the view tree into a three-slot array, hands the image
 * and top views to the base class, clears the binding tags and marks everything dirty so that a
 * first rebind runs. setText, or setVariable with id 15, stores the path, raises dirty bit 0x1 and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the lock, and
 * loads the image when the text bit or the full-invalidate bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

import com.bumptech.glide.Glide;

public class AssetImageBinding extends AvatarTextBaseBinding {

    /**
     * Only the top view is looked up by id; slot 1, the sticker image, is found through its binding
     * tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings reads this table to place each view whose id matches into the given array
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myViewTop, 2);
    }

    public AssetImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the sticker image and 2 the top view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AssetImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The binding tag is only needed while mapBindings walks the tree; clearing it frees the
        // view's tag once the view is captured.
        this.stickerImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with just the full-invalidate bit, so the first
        // executeBindings sets the image even if no text was ever set.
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
        switch (variableId) {
            case 15 :
                // A non-String value fails the cast; null is accepted and ends up showing the
                // default drawable.
                setText((java.lang.String) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // The path is stored before the bit is set, so the next executeBindings reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // Mask 0x3 covers a new text (0x1) and a full invalidate (0x2); either one reloads the
        // image.
        if ((dirtyFlags & 0x3L) != 0) {
            // the text is the path of an image inside the app's assets
            if (text == null) {
                // With no path, the default drawable is set directly and no load is started.
                this.stickerImage.setImageResource(R.drawable.ic_default_media);
            } else {
                Glide.with(this.stickerImage.getContext())
                    .load("file:///android_asset/" + text)
                    .placeholder(R.drawable.ic_default_media)
                    .error(R.drawable.ic_default_media)
                    .into(this.stickerImage);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
