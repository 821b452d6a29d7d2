/*
 * Binds a chat bubble that shows an image to a ChatMessage. The constructor stores the views that
 * a subclass pulls out of the inflated layout. The item field holds the message that the
 * subclass's setItem stores and later reads when it rebinds. Views are reached directly through
 * the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.chatview.BubbleImageView;
import model.ChatMessage;

public abstract class BubbleImageBinding extends ViewDataBinding {
    public abstract void setItem(ChatMessage item);

    /**
     * Each view argument lands in its same-named final field. BubbleImageBindingImpl passes its
     * array slots in this order by position, so reordering parameters here without changing that
     * super call puts views in the wrong fields or fails a cast.
     */
    public BubbleImageBinding(Object bindingComponent, View view, int localFieldCount, BubbleImageView bubbleImage, AppCompatImageView avatarImage, ConstraintLayout contentLayout, LinearLayoutCompat bubbleActions, View spacer, ImageView iconImage) {
        super(bindingComponent, view, localFieldCount);
        this.bubbleImage = bubbleImage;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.bubbleActions = bubbleActions;
        this.spacer = spacer;
        this.iconImage = iconImage;
    }

    protected ChatMessage item;

    /** The bound message; setting it (setItem) rebinds the views. */
    public ChatMessage getItem() {
        return item;
    }

    public final BubbleImageView bubbleImage;
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat bubbleActions;
    public final View spacer;
    public final ImageView iconImage;

}
