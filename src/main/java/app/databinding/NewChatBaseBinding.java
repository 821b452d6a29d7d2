package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Friend;

/**
 * Base for the new-chat screen, with the input field, send and attach buttons, avatar, name and
 * close button.
 */
public abstract class NewChatBaseBinding extends ViewDataBinding {
    @Bindable
    public Friend mConversation;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSend;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageViewAttach;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imageViewAvatar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout messageInputLayout;
    @NonNull
    public final android.widget.TextView name;
    /**
     * This is the only view field marked nullable, since the ads view may be absent from a layout
     * variant.
     */
    @Nullable
    public final com.helper.ui.widget.medium.NativeAdsLayout myNativeAds;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView myRoundedImageViewClose;

    // The add-conversation screen's names for the views above.
    public final com.google.android.material.textfield.TextInputEditText myEditTextName;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final android.widget.TextView titleText;
    public final com.google.android.material.button.MaterialButton sendButton;
    public final androidx.appcompat.widget.AppCompatImageButton attachButton;
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    public final com.makeramen.roundedimageview.RoundedImageView closeImage;
    public final com.helper.ui.widget.medium.NativeAdsLayout adsLayout;
    /** Whether the avatar can be removed (one is set). */
    protected boolean mEditable;

    public NewChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnSend
            , com.google.android.material.textfield.TextInputEditText editText
            , androidx.appcompat.widget.AppCompatImageButton imageViewAttach
            , com.makeramen.roundedimageview.RoundedImageView imageViewAvatar
            , com.google.android.material.textfield.TextInputLayout messageInputLayout
            , android.widget.TextView name
            , com.helper.ui.widget.medium.NativeAdsLayout myNativeAds
            , com.makeramen.roundedimageview.RoundedImageView myRoundedImageViewClose
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.editText = editText;
        this.imageViewAttach = imageViewAttach;
        this.imageViewAvatar = imageViewAvatar;
        this.messageInputLayout = messageInputLayout;
        this.name = name;
        this.myNativeAds = myNativeAds;
        this.myRoundedImageViewClose = myRoundedImageViewClose;
        this.myEditTextName = editText;
        this.inputLayout = messageInputLayout;
        this.titleText = name;
        this.sendButton = btnSend;
        this.attachButton = imageViewAttach;
        this.avatarImage = imageViewAvatar;
        this.closeImage = myRoundedImageViewClose;
        this.adsLayout = myNativeAds;
    }
    /**
     * Implementations store the conversation and request a rebind.
     */
    public abstract void setConversation(@Nullable Friend Conversation);
    /**
     * The editable flag has no backing field in this base, so a subclass must keep its own state.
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
