/*
 * Declares the binding base for a voice message bubble. A subclass maps the row's views and hands
 * them to the constructor, which keeps the visualizer, bubble view, background image, layouts and
 * time text as public final fields. The message to show is stored in viewModel through
 * setViewModel. The subclass's executeBindings reads it to set the background reaction, the
 * visualizer visibility and the length text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.audiovisualizer.AudioVisualizer;
import com.cydaro.messageprank.widget.chatview.BubbleChatView;

import model.ChatMessage;

public abstract class AbstractBubbleVoiceBinding extends ViewDataBinding {

    /**
     * Written by setViewModel and read on the next executeBindings. It may still be null when the
     * first full pass runs.
     */
    public ChatMessage viewModel;

    public final AudioVisualizer audioVisualizer;

    public final BubbleChatView bubbleChat;

    public final AppCompatImageView bubbleBackground;

    public final ConstraintLayout contentLayout;

    public final LinearLayoutCompat voiceLayout;

    public final View visualizerContainer;

    public final TextView timeText;

    /**
     * Each argument is cast from a fixed slot of the subclass's mapped view array, so this
     * parameter order must stay in step with those casts. A mismatch fails with ClassCastException
     * when the binding is built.
     */
    public AbstractBubbleVoiceBinding(Object bindingComponent, View view, int idx,
                                         AudioVisualizer audioVisualizer,
                                         BubbleChatView bubbleChat,
                                         AppCompatImageView bubbleBackground,
                                         ImageView playButton,
                                         ConstraintLayout contentLayout,
                                         LinearLayoutCompat voiceLayout,
                                         ConstraintLayout voiceContentLayout,
                                         View visualizerContainer,
                                         TextView timeText) {
        super(bindingComponent, view, idx);
        this.audioVisualizer = audioVisualizer;
        this.bubbleChat = bubbleChat;
        this.bubbleBackground = bubbleBackground;
        this.contentLayout = contentLayout;
        this.voiceLayout = voiceLayout;
        this.visualizerContainer = visualizerContainer;
        this.timeText = timeText;
    }

    /**
     * In BubbleVoiceBinding this stores the message, sets dirty bit 1 and calls requestRebind, so
     * views change on the next binding pass, not immediately.
     */
    public abstract void setViewModel(ChatMessage viewModel);
}
