/*
 * Binds one media picker cell to an Item: setItem, or setVariable with id 13, stores it, sets
 * dirty bit 0x1 and requests a rebind. When that bit or the constructor's full-invalidate bit 0x2
 * is set, executeBindings shows a duration label only for video items. It then loads the item's
 * content into mediaImage with Glide, falling back to a default drawable. A null item puts both
 * views into their empty state.
 */
package app.databinding;

import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item;

import com.bumptech.glide.Glide;

public class MediaItemBinding extends MediaItemBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the top view is found by id, in slot 3; the image (slot 1), the duration text (slot
        // 2) and the root (slot 0) come from binding tags.
        sViewsWithIds.put(R.id.myViewTop, 3);
    }
    @NonNull
    public final android.widget.TextView durationText;

    public MediaItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // durationText is held here, not in the base.
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        this.mediaImage.setTag(null);
        setRootTag(root);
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
            case 13 :
                // A non-Item value fails the cast; null is accepted.
                setItem((Item) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        Item item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item == null) {
                // A null item hides the label, so no earlier duration stays visible.
                this.durationText.setVisibility(View.GONE);
            } else {
                // A mime type such as "video/mp4" shows the label; "image/jpeg" or a null type
                // hides it.
                java.lang.String mimeType = item.mimeType;
                // only videos show their length
                if (mimeType != null && mimeType.startsWith("video")) {
                    this.durationText.setVisibility(View.VISIBLE);
                    // Milliseconds are divided into whole seconds, so 75999 becomes 75, which
                    // formatElapsedTime renders as "01:15".
                    this.durationText.setText(DateUtils.formatElapsedTime(item.duration / 1000));
                } else {
                    this.durationText.setVisibility(View.GONE);
                }
            }
            if (item == null) {
                // Without an item no load starts, and the default drawable is set directly.
                this.mediaImage.setImageResource(R.drawable.ic_default_media);
            } else {
                // The default drawable also serves as the placeholder while loading and as the
                // error image.
                Glide.with(this.mediaImage.getContext())
                    .load(item.contentUri)
                    .placeholder(R.drawable.ic_default_media)
                    .error(R.drawable.ic_default_media)
                    .into(this.mediaImage);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
