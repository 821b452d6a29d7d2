/*
 * Connects the edit-message layout to one ChatMessage. The constructor maps the layout's views
 * into 25 slots: root at 0, the tagged photo and text at 1 and 2, and the rest through
 * sViewsWithIds. It passes them to EditorPanelBinding and then marks everything dirty. setItem, or
 * setVariable with id 13, stores the message, sets bit 0x1 and asks for a rebind. executeBindings
 * then takes and clears mDirtyFlags under the object's lock and writes the message's media and
 * content into the two tagged views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;
import com.cydaro.imessageprank.R;
import com.helper.ui.widget.medium.NativeAdsLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import model.ChatMessage;

/**
 * Binds the message being edited: its picture (media or sticker) and its text.
 */
public class FragmentEditMessageBinding extends EditorPanelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the tagged photo and text; every other view is found by its id.
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
        sViewsWithIds.put(R.id.closeImage, 5);
        sViewsWithIds.put(R.id.coverImage, 6);
        sViewsWithIds.put(R.id.extraImage, 7);
        sViewsWithIds.put(R.id.firstLayout, 8);
        sViewsWithIds.put(R.id.secondLayout, 9);
        sViewsWithIds.put(R.id.thirdLayout, 10);
        sViewsWithIds.put(R.id.actionsLayout, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.previewImage, 13);
        sViewsWithIds.put(R.id.rootLayout, 14);
        sViewsWithIds.put(R.id.contentLayout, 15);
        sViewsWithIds.put(R.id.adsLayout, 16);
        sViewsWithIds.put(R.id.headerText, 17);
        sViewsWithIds.put(R.id.titleText, 18);
        sViewsWithIds.put(R.id.subtitleText, 19);
        sViewsWithIds.put(R.id.timeText, 20);
        sViewsWithIds.put(R.id.dateText, 21);
        sViewsWithIds.put(R.id.extraText, 22);
        sViewsWithIds.put(R.id.countText, 23);
        sViewsWithIds.put(R.id.footerLayout, 24);
    }

    /**
     * Bit 0x1 means item changed and bit 0x2 means everything is invalid.
     */
    public long mDirtyFlags = -1L;

    public FragmentEditMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be one more than the largest slot index, 24. The null argument means
        // the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private FragmentEditMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. The cast order must
        // match the parameter order of EditorPanelBinding's constructor, which takes photoView
        // from slot 1 and inputText from slot 2.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RoundedImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[11]
            , (SeekBar) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (NativeAdsLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[24]
            );
        ((View) bindings[0]).setTag(null);
        // mapBindings found these views by their binding tags. Clearing the tags leaves them free
        // for other uses.
        this.photoView.setTag(null);
        this.inputText.setTag(null);
        // This stores the binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // This replaces the initial -1 with 0x2, so the first pass binds even when no item has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, is enough here: a pending 0x1 is covered because
            // executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        // The rebind is scheduled, not run now. Several calls before the pass merge into one
        // executeBindings.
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
        // 13 is item; any other id is not set.
        if (13 == variableId) {
            // A null variable passes the cast, and any other type throws ClassCastException.
            setItem((ChatMessage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ChatMessage item) {
        // The field is written outside the lock. executeBindings reads this.item only after it has
        // taken the flags.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setItem that arrives during the pass
            // sets 0x1 again and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage item = this.item;
        // For example, after setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so the views are
        // bound. After invalidateAll the flags are 0x2, which also binds. With 0, nothing is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindMedia(this.photoView, item);
            // A null item sets null text, which empties the field.
            TextViewBindingAdapter.setText(this.inputText, item != null ? item.content : null);
        }
    }
}
