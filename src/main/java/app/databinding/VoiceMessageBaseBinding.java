/*
 * Abstract base for a voice message row's binding. It holds the row's views, which the subclass
 * constructor passes in, and the bound message. The subclass implements setChatMessage. setItem
 * forwards to it, and getItem reads back the same mChatMessage field. Callers that set a row's
 * message as its item therefore go through the same path as those that set the message directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.audiovisualizer.AudioVisualizer;
import com.cydaro.messageprank.widget.chatview.BubbleChatView;

import model.ChatMessage;

/**
 * Base for a sent voice message row: the bubble with its visualizer, the reaction icon, the clip
 * length and the time under the row.
 */
public abstract class VoiceMessageBaseBinding extends ViewDataBinding {
    /**
     * Written through setChatMessage in the subclass, which also schedules the rebind.
     */
    @Bindable
    protected ChatMessage mChatMessage;
    @NonNull
    public final AudioVisualizer audioVisualizer;
    @NonNull
    public final BubbleChatView bubbleChat;
    @NonNull
    public final AppCompatImageView myImageViewStatus;
    @NonNull
    public final ImageView myImageViewPlay;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayoutCompat parentView;
    @NonNull
    public final ConstraintLayout myLayoutVoice;
    @NonNull
    public final TextView myTextViewDate;
    @NonNull
    public final View myLayoutAvatar;
    @NonNull
    public final TextView myTextViewTime;

    /**
     * The subclass passes the views in the order listed. Each is stored once and never replaced.
     */
    public VoiceMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AudioVisualizer audioVisualizer
            , BubbleChatView bubbleChat
            , AppCompatImageView myImageViewStatus
            , ImageView myImageViewPlay
            , ConstraintLayout contentLayout
            , LinearLayoutCompat parentView
            , ConstraintLayout myLayoutVoice
            , TextView myTextViewDate
            , View myLayoutAvatar
            , TextView myTextViewTime
            ) {
        // ViewDataBinding is set up first with the subclass's component, root and local field
        // count.
        super(_bindingComponent, _root, _localFieldCount);

        this.audioVisualizer = audioVisualizer;
        this.bubbleChat = bubbleChat;
        this.myImageViewStatus = myImageViewStatus;
        this.myImageViewPlay = myImageViewPlay;
        this.contentLayout = contentLayout;
        this.parentView = parentView;
        this.myLayoutVoice = myLayoutVoice;
        this.myTextViewDate = myTextViewDate;
        this.myLayoutAvatar = myLayoutAvatar;
        this.myTextViewTime = myTextViewTime;
    }

    /**
     * The implementation decides how a null message is shown.
     */
    public abstract void setChatMessage(@Nullable ChatMessage ChatMessage);

    /** The message of the row; the message list sets it as its item. */
    @Nullable
    public ChatMessage getItem() {
        // This returns the field itself: null until a message is set.
        return mChatMessage;
    }

    public void setItem(@Nullable ChatMessage item) {
        // setItem adds no logic of its own, so a null item takes the same path as a null message
        // in setChatMessage.
        setChatMessage(item);
    }
}
