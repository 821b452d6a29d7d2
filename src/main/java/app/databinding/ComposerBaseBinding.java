/*
 * Base for the message composer's binding. It keeps the composer's views as final fields, together
 * with four bindable flags: send mode, editing, image shown and voice mode, whose setters a
 * subclass implements. The extra boolean accessors let callers work in terms of text, sticker,
 * attachment and send visibility while mapping each one onto one of those four flags, so several
 * names share a single flag. Writing the public m-fields directly changes no view; in
 * ComposerBinding, only the setters set a dirty bit and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ComposerBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout messageGroup;
    @NonNull
    public final ConstraintLayout voiceGroup;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final ImageView sendIcon;
    @NonNull
    public final EditText edtMessage;
    @NonNull
    public final ImageView attachmentImage;
    @NonNull
    public final ConstraintLayout sendGroup;
    @NonNull
    public final View itemDivider;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final ImageView sendVoiceButton;
    @NonNull
    public final RoundedImageView selectedImage;
    @NonNull
    public final ImageView voiceStateIcon;
    @NonNull
    public final ImageView sendVoiceMessage;
    @NonNull
    public final TextView voiceTimeText;
    @NonNull
    public final SeekBar voiceSlider;
    /**
     * When true, ComposerBinding puts the send drawable on voiceStateIcon instead of the
     * voice-message drawable.
     */
    @Bindable
    public boolean mSendMode;
    /**
     * Backs both isEditing and isTextVisible, and three of the alias setters write it through
     * setEditing.
     */
    @Bindable
    public boolean mEditing;
    /**
     * Controls attachmentImage in ComposerBinding; false makes it INVISIBLE, so it keeps its
     * space.
     */
    @Bindable
    public boolean mShowImage;
    /**
     * Swaps voiceGroup and the subclass's itemGroup: whichever one is shown, the other is GONE.
     */
    @Bindable
    public boolean mVoiceMode;


    /**
     * The composer's states under the conversation screen's names: the text field shows while
     * editing (a collapsed composer, its sticker and draft put aside, shows the photo and sticker
     * buttons), and the picked picture or sticker while it waits to be sent.
     */
    public boolean isTextVisible() {
        // Returns the same flag as isEditing.
        return mEditing;
    }

    public void setTextVisible(boolean visible) {
        // Has the same effect as setExpanded and setStickerVisible; turning any of the three off
        // turns them all off.
        setEditing(visible);
    }

    public boolean isEditing() {
        return mEditing;
    }

    public void setExpanded(boolean expanded) {
        setEditing(expanded);
    }

    public void setAttachmentVisible(boolean visible) {
        // Goes to the image flag, not the editing flag, so it is independent of the text and
        // sticker setters.
        setShowImage(visible);
    }

    public void setStickerVisible(boolean visible) {
        setEditing(visible);
    }

    public void setSendVisible(boolean visible) {
        // Maps to send mode, which in ComposerBinding changes the voiceStateIcon drawable rather
        // than any visibility.
        setSendMode(visible);
    }

    public ComposerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout messageGroup
        , ConstraintLayout voiceGroup
        , ImageView cancelButton
        , ImageView sendIcon
        , EditText edtMessage
        , ImageView attachmentImage
        , ConstraintLayout sendGroup
        , View itemDivider
        , ConstraintLayout extraLayout
        , ImageView voiceIcon
        , ImageView sendButton
        , ImageView sendVoiceButton
        , RoundedImageView selectedImage
        , ImageView voiceStateIcon
        , ImageView sendVoiceMessage
        , TextView voiceTimeText
        , SeekBar voiceSlider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageGroup = messageGroup;
        this.voiceGroup = voiceGroup;
        this.cancelButton = cancelButton;
        this.sendIcon = sendIcon;
        this.edtMessage = edtMessage;
        this.attachmentImage = attachmentImage;
        this.sendGroup = sendGroup;
        this.itemDivider = itemDivider;
        this.voiceIcon = voiceIcon;
        this.sendButton = sendButton;
        this.sendVoiceButton = sendVoiceButton;
        this.selectedImage = selectedImage;
        this.voiceStateIcon = voiceStateIcon;
        this.sendVoiceMessage = sendVoiceMessage;
        this.voiceTimeText = voiceTimeText;
        this.voiceSlider = voiceSlider;
    }
    /**
     * ComposerBinding implements each setter by storing the field, setting its dirty bit,
     * notifying the property and requesting a rebind.
     */
    public abstract void setSendMode(boolean SendMode);

    public abstract void setEditing(boolean Editing);

    public abstract void setShowImage(boolean ShowImage);

    public abstract void setVoiceMode(boolean VoiceMode);
}
