/*
 * Binds a text chat bubble to a ChatMessage. The constructor stores the views a subclass passes
 * in, and also looks up myTextViewMessage itself by id on the root. ChatBubbleBindingImpl
 * implements setItem, which stores into item before scheduling a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.chatview.BubbleChatView;
import model.ChatMessage;

public abstract class ChatBubbleBinding extends ViewDataBinding {
    // the message text, found inside the bubble by its id
    public final android.widget.TextView myTextViewMessage;

    public abstract void setItem(ChatMessage item);

    public ChatBubbleBinding(Object bindingComponent, View view, int localFieldCount, BubbleChatView bubbleChat, AppCompatImageView avatarImage, ConstraintLayout contentLayout, ConstraintLayout bubbleLayout, TextView dateText, View spacer) {
        super(bindingComponent, view, localFieldCount);
        // This lookup runs on the view passed to super rather than through the bindings array.
        // findViewById returns the first match in the tree, or null if no view has that id.
        this.myTextViewMessage = view.findViewById(com.cydaro.imessageprank.R.id.myTextViewMessage);
        this.bubbleChat = bubbleChat;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.bubbleLayout = bubbleLayout;
        this.dateText = dateText;
        this.spacer = spacer;
    }

    protected ChatMessage item;

    /** The bound message; setting it (setItem) rebinds the views. */
    public ChatMessage getItem() {
        return item;
    }

    public final BubbleChatView bubbleChat;
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bubbleLayout;
    public final TextView dateText;
    public final View spacer;

}
