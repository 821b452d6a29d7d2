/*
 * Binds a ChatMessage to a voice bubble row. setViewModel stores the message and sets dirty bit 1,
 * and invalidateAll sets bit 2. Both call requestRebind, so ViewDataBinding later runs
 * executeBindings. That pass takes and clears the flags under the lock. If bit 1 or 2 was set, it
 * hands the message to BindingAdapters for the background reaction and the time text. It also
 * hides the visualizer container when the reaction is missing or is the first enum constant.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.audiovisualizer.AudioVisualizer;
import com.cydaro.messageprank.widget.chatview.BubbleChatView;

import adapters.BindingAdapters;
import chat.model.MessageReaction;
import model.ChatMessage;

public class BubbleVoiceBinding extends AbstractBubbleVoiceBinding {

    /**
     * Maps view ids to slots 4-8 of the array filled by mapBindings; slots 0-3 hold views located
     * through their layout binding tags instead.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        idIndex.put(R.id.myLayoutContent, 4);
        idIndex.put(R.id.bubbleChat, 5);
        idIndex.put(R.id.myLayoutVoice, 6);
        idIndex.put(R.id.myImageViewPlay, 7);
        idIndex.put(R.id.audioVisualizer, 8);
    }

    public BubbleVoiceBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the mapped view array, slots 0-8; the null includes argument means no
        // included layouts are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndex));
    }

    private BubbleVoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent,
                root,
                0,
                (AudioVisualizer) bindings[8],
                (BubbleChatView) bindings[5],
                (AppCompatImageView) bindings[3],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[4],
                (LinearLayoutCompat) bindings[0],
                (ConstraintLayout) bindings[6],
                (View) bindings[1],
                (TextView) bindings[2]);
        // mapBindings has already used these tags to place the views, so they are cleared. The
        // R.id.dataBinding tag on root then lets DataBindingUtil.getBinding(root) return this
        // object.
        bubbleBackground.setTag(null);
        voiceLayout.setTag(null);
        visualizerContainer.setTag(null);
        timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L; // reset all dirty flags avoiding repeat processing next time
        }

        ChatMessage viewModel = this.viewModel;
        MessageReaction viewModelMessageStatus = null;
        // Mask 3 is bit 1 (message set) plus bit 2 (full pass). For example, after only
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the views are bound with whatever
        // viewModel holds, possibly null.
        long viewModelFlags = dirtyFlags & 3L;
        int visualizerContainerVisibility = 0;
        if (viewModelFlags != 0L) {
            if (viewModel != null) {
                viewModelMessageStatus = viewModel.reactionType;
            }
            // a missing status counts as the first status
            boolean isFirstStatus = (viewModelMessageStatus != null ? viewModelMessageStatus.ordinal() : 0) == 0;
            if (viewModelFlags != 0L) {
                dirtyFlags |= isFirstStatus ? 8L : 4L;
            }
            // For any other reaction visualizerContainerVisibility stays 0, which is View.VISIBLE.
            // For example, a reaction with ordinal 2 shows the container, while a null message or
            // null reaction hides it.
            if (isFirstStatus) {
                visualizerContainerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // viewModel is passed as is, including null when invalidateAll ran before any
            // setViewModel.
            BindingAdapters.bindReaction(this.bubbleBackground, viewModel);
            this.visualizerContainer.setVisibility(visualizerContainerVisibility);
            BindingAdapters.bindVoiceLength(this.timeText, viewModel);
        }
    }


    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return dirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // Bit 2 requests a full pass, so the first executeBindings() binds every view even
            // before a view model is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The field is written before the dirty bit is set under the lock, so the rebind that follows
     * reads the new message.
     */
    @Override
    public void setViewModel(ChatMessage viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 14 is the id of the row's message property.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
