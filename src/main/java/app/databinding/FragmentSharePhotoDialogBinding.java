/*
 * Connects the share dialog layout to one Gallery. The constructor maps 5 slots: root at 0, the
 * tagged picture at 1, and the three buttons at 2 to 4 by id. It then marks everything dirty.
 * setGallery, or setVariable with id 6, stores the gallery, sets 0x1 and schedules a rebind.
 * executeBindings takes and clears the flags, then loads the gallery's uri into the picture or
 * shows the default media drawable. The buttons are only exposed as fields; no click handling is
 * set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.data.model.Gallery;

/**
 * Binds the saved picture to the share dialog, above its save, copy and close buttons.
 */
public class FragmentSharePhotoDialogBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the tagged picture; the buttons are found by id.
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.copyButton, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
    }

    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final TextView closeButton;

    @Nullable
    protected Gallery mGallery;

    /**
     * Bit 0x1 means gallery changed and bit 0x2 means everything is invalid.
     */
    public long mDirtyFlags = -1L;

    public FragmentSharePhotoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 4 is the highest index, so 5 slots are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSharePhotoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.photoImage = (ImageView) bindings[1];
        this.saveButton = (TextView) bindings[2];
        this.copyButton = (TextView) bindings[3];
        this.closeButton = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Only the picture carried a binding tag, so only its tag is cleared; the buttons were
        // found by id.
        this.photoImage.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2, so the first pass shows the default drawable until a gallery
        // arrives.
        invalidateAll();
    }

    @NonNull
    public static FragmentSharePhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // This inflates fragment_share_photo_dialog with the default binding component and returns
        // the binding created for it.
        return inflateInternal(inflater, R.layout.fragment_share_photo_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit means everything must be rebound. It absorbs any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is gallery; any other id is not set.
        if (6 == variableId) {
            setGallery((Gallery) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public Gallery getGallery() {
        return mGallery;
    }

    public void setGallery(@Nullable Gallery gallery) {
        // The field is written before the flag, outside the lock. executeBindings reads mGallery
        // only after it has taken the flags.
        this.mGallery = gallery;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // notifyPropertyChanged(6) above tells property listeners; this line schedules the view
        // update.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setGallery made during the pass trigger a
            // fresh one.
            mDirtyFlags = 0;
        }
        Gallery gallery = mGallery;
        // Either bit, 0x1 after setGallery or 0x2 after invalidateAll, causes a rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null gallery, or a gallery whose uri is null, shows the default drawable directly,
            // with no Glide request.
            if (gallery == null || gallery.uri == null) {
                this.photoImage.setImageResource(R.drawable.ic_default_media);
            } else {
                // Glide shows the default drawable while the image loads, and again if the load
                // fails.
                Glide.with(this.photoImage.getContext()).load(gallery.uri)
                        .placeholder(R.drawable.ic_default_media)
                        .error(R.drawable.ic_default_media)
                        .into(this.photoImage);
            }
        }
    }
}
