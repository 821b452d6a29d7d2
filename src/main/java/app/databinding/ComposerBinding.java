/*
 * Binds the message composer: four boolean variables decide which of its buttons and groups are
 * visible and which icon voiceStateIcon shows. Each setter stores its value and sets its own dirty
 * bit (0x1 image, 0x2 voice, 0x4 send, 0x8 editing). invalidateAll sets bit 0x10, which every
 * group of work also tests. executeBindings snapshots and clears the bits under the lock, computes
 * a visibility or drawable only for the groups whose bit is set, and then applies those to the
 * views, so a change to one variable leaves the other views alone. The alias methods in the base
 * class all funnel into these four setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.cydaro.imessageprank.R;

public class ComposerBinding extends ComposerBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 17 are found by id; slots 0 to 9 come from binding tags, including the root
        // in slot 0, which the base's messageGroup field receives.
        sViewsWithIds.put(R.id.messageGroup, 10);
        sViewsWithIds.put(R.id.selectedImage, 11);
        sViewsWithIds.put(R.id.itemDivider, 12);
        sViewsWithIds.put(R.id.edtMessage, 13);
        sViewsWithIds.put(R.id.cancelVoiceMessage, 14);
        sViewsWithIds.put(R.id.voiceTimeSeekbar, 15);
        sViewsWithIds.put(R.id.txtVoiceTime, 16);
        sViewsWithIds.put(R.id.sendVoiceMessage, 17);
    }
    /**
     * Slot 9; it is held here rather than in the base, and is shown only in voice mode.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemGroup;

    public ComposerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ComposerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order differs from slot order; for example, cancelButton comes from
        // slot 7 and sendIcon from slot 14.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.SeekBar) bindings[15]
            );
        // Clears the binding tags of slots 0 to 9, the views mapBindings found by tag, once they
        // are captured.
        this.messageGroup.setTag(null);
        this.voiceGroup.setTag(null);
        this.cancelButton.setTag(null);
        this.attachmentImage.setTag(null);
        this.sendGroup.setTag(null);
        this.itemGroup = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.itemGroup.setTag(null);
        this.voiceIcon.setTag(null);
        this.sendButton.setTag(null);
        this.sendVoiceButton.setTag(null);
        this.voiceStateIcon.setTag(null);
        setRootTag(root);
        // Sets only 0x10; since every mask in executeBindings includes 0x10, the first pass
        // applies all four flags using the current field values, which are false by default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            case 7 :
                // safeUnbox turns a null Boolean into false, so passing null switches the state
                // off; a value that is not a Boolean fails the cast.
                setSendMode(safeUnbox((java.lang.Boolean) variable));
                break;
            case 8 :
                setEditing(safeUnbox((java.lang.Boolean) variable));
                break;
            case 11 :
                setShowImage(safeUnbox((java.lang.Boolean) variable));
                break;
            case 12 :
                setVoiceMode(safeUnbox((java.lang.Boolean) variable));
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSendMode(boolean SendMode) {
        // The field is written before the dirty bit so that the next executeBindings reads the new
        // value.
        this.mSendMode = SendMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 7 matches the case in setVariable, so observers of this property are told about the
        // change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowImage(boolean ShowImage) {
        // Dirty bit 0x1 and property id 11 are separate numbering schemes; only the bit decides
        // what executeBindings redraws.
        this.mShowImage = ShowImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVoiceMode(boolean VoiceMode) {
        this.mVoiceMode = VoiceMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
        // The values are read after the bits are cleared; a setter that runs after this snapshot
        // sets its bit again and requests another pass.
        boolean showImage = mShowImage;
        boolean voiceMode = mVoiceMode;
        boolean sendMode = mSendMode;
        boolean editing = mEditing;
        int showImageVisibility = 0;
        int voiceGroupVisibility = 0;
        int itemGroupVisibility = 0;
        Drawable voiceStateDrawable = null;
        int editingHiddenVisibility = 0;
        int editingShownVisibility = 0;

        // Runs when showImage changed or on a full invalidate: flags 0x10 match 0x11, 0x12, 0x14
        // and 0x18 alike.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(showImage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // INVISIBLE rather than GONE keeps attachmentImage's space in the layout while it
                // is hidden.
                showImageVisibility = showImage ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(voiceMode) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // Voice mode swaps the two groups: true hides voiceGroup and shows itemGroup, and
                // false does the reverse.
                voiceGroupVisibility = voiceMode ? View.GONE : View.VISIBLE;
                itemGroupVisibility = voiceMode ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(sendMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read sendMode ? @drawable/ic_send : @drawable/ic_voice_message
                voiceStateDrawable = sendMode ? AppCompatResources.getDrawable(voiceStateIcon.getContext(), R.drawable.ic_send) : AppCompatResources.getDrawable(voiceStateIcon.getContext(), R.drawable.ic_voice_message);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(editing) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // Example: setEditing(true) gives flags 0x8, which only the 0x18 test matches, so
                // cancelButton, sendGroup and voiceIcon become VISIBLE, sendButton and
                // sendVoiceButton become GONE, and nothing else is touched.
                editingHiddenVisibility = editing ? View.GONE : View.VISIBLE;
                editingShownVisibility = editing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Views are written only for groups whose bit was set, so the default 0 in an unused
            // local never reaches a view.
            this.voiceGroup.setVisibility(voiceGroupVisibility);
            this.itemGroup.setVisibility(itemGroupVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cancelButton.setVisibility(editingShownVisibility);
            this.sendGroup.setVisibility(editingShownVisibility);
            this.voiceIcon.setVisibility(editingShownVisibility);
            this.sendButton.setVisibility(editingHiddenVisibility);
            this.sendVoiceButton.setVisibility(editingHiddenVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.attachmentImage.setVisibility(showImageVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The drawable was resolved from voiceStateIcon's own context in the same pass.
            this.voiceStateIcon.setImageDrawable(voiceStateDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showImage
        flag 1 (0x2L): voiceMode
        flag 2 (0x4L): sendMode
        flag 3 (0x8L): editing
        flag 4 (0x10L): null
    flag mapping end*/
}
