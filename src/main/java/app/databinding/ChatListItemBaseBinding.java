/*
 * Abstract base for a chat list row. It holds the row's views and two bindable inputs, the
 * conversation and its unread count. A subclass implements the setters to store those inputs and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Friend;

public abstract class ChatListItemBaseBinding extends ViewDataBinding {
    @Bindable
    public Integer mUnreadCount;
    @Bindable
    public Friend mConversation;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    @NonNull
    public final android.widget.TextView lastMessageText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;

    public ChatListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , androidx.constraintlayout.widget.ConstraintLayout itemLayout
            , android.widget.TextView lastMessageText
            , android.widget.TextView nameText
            , android.widget.TextView timeText
            , com.makeramen.roundedimageview.RoundedImageView avatarImage
            , androidx.appcompat.widget.LinearLayoutCompat myLayoutName
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.lastMessageText = lastMessageText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind rather than touching the
     * views directly.
     */
    public abstract void setConversation(@Nullable Friend Conversation);
    public abstract void setUnreadCount(@Nullable Integer UnreadCount);

}
