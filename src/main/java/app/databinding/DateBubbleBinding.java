/*
 * Binds a bubble layout with an icon on each side to a ChatMessage. The constructor stores the
 * views that a subclass casts from its bindings array. DateBubbleBindingImpl implements setItem
 * and reads item when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.ChatMessage;

public abstract class DateBubbleBinding extends ViewDataBinding {

    public abstract void setItem(ChatMessage item);

    /**
     * The parameter order must match the super call in DateBubbleBindingImpl, which passes its
     * array slots by position.
     */
    public DateBubbleBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView leftIcon, AppCompatImageView rightIcon, ConstraintLayout contentLayout, LinearLayoutCompat bubbleActions, TextView dateText, View spacer) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.bubbleActions = bubbleActions;
        this.spacer = spacer;
    }

    protected ChatMessage item;

    /** The bound message; setting it (setItem) rebinds the views. */
    public ChatMessage getItem() {
        return item;
    }

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat bubbleActions;
    public final View spacer;

}
