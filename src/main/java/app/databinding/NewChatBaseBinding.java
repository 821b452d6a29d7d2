/*
 * Abstract base for the new chat screen. It holds the screen's input, button, image and ad views,
 * plus two inputs: the conversation shown and whether the avatar can be removed. Subclasses
 * implement the two setters, and the getters return the stored fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Friend;

public abstract class NewChatBaseBinding extends ViewDataBinding {
    @Bindable
    public Friend mConversation;
    @NonNull
    public final com.google.android.material.button.MaterialButton sendButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText myEditTextName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton attachButton;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.helper.ui.widget.medium.NativeAdsLayout adsLayout;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView closeImage;
    /** Whether the avatar can be removed (one is set). */
    protected boolean mEditable;

    public NewChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton sendButton
            , com.google.android.material.textfield.TextInputEditText myEditTextName
            , androidx.appcompat.widget.AppCompatImageButton attachButton
            , com.makeramen.roundedimageview.RoundedImageView avatarImage
            , com.google.android.material.textfield.TextInputLayout inputLayout
            , android.widget.TextView titleText
            , com.helper.ui.widget.medium.NativeAdsLayout adsLayout
            , com.makeramen.roundedimageview.RoundedImageView closeImage
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.myEditTextName = myEditTextName;
        this.attachButton = attachButton;
        this.avatarImage = avatarImage;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.adsLayout = adsLayout;
        this.closeImage = closeImage;
    }
    public abstract void setConversation(@Nullable Friend Conversation);
    /**
     * isEditable returns mEditable, so an implementation must store the flag there for the getter
     * to reflect it.
     */
    public abstract void setEditable(boolean editable);

    @Nullable
    public Friend getConversation() {
        return mConversation;
    }

    public boolean isEditable() {
        return mEditable;
    }

}
