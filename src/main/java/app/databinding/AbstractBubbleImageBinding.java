/*
 * Declares the binding base for an image chat bubble row. The constructor stores the bubble image,
 * status and check icons, overlay view, date text and their containers as public final fields. A
 * subclass turns the ChatMessage passed to setViewModel into the state of those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.chatview.BubbleImageView;

import model.ChatMessage;

public abstract class AbstractBubbleImageBinding extends ViewDataBinding {
    /**
     * Holds the message last passed to setViewModel; the subclass reads this field when its
     * bindings run.
     */
    public ChatMessage viewModel;

    public final BubbleImageView bubbleImage;

    public final AppCompatImageView statusIcon;

    public final ConstraintLayout bubbleLayout;

    public final LinearLayoutCompat footerLayout;

    public final TextView dateText;

    public final View overlayView;

    public final ImageView checkIcon;

    /**
     * Each argument is cast by the subclass from a fixed slot of its mapped view array.
     * layoutContent is stored as bubbleLayout and viewBottom as overlayView.
     */
    public AbstractBubbleImageBinding(Object bindingComponent, View view, int idx, BubbleImageView bubbleImage, AppCompatImageView statusIcon, ConstraintLayout layoutContent, LinearLayoutCompat footerLayout, TextView dateText, View viewBottom, ImageView checkIcon) {
        super(bindingComponent, view, idx);
        this.bubbleImage = bubbleImage;
        this.statusIcon = statusIcon;
        this.bubbleLayout = layoutContent;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.overlayView = viewBottom;
        this.checkIcon = checkIcon;
    }

    /**
     * In SendBubbleImageBinding this stores the message, sets dirty bit 1 and schedules a rebind
     * rather than updating views at once.
     */
    public abstract void setViewModel(ChatMessage viewModel);
}
