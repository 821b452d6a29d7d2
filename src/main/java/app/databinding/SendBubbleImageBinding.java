/*
 * Binds a ChatMessage to a sent image bubble row. setViewModel sets dirty bit 1 and invalidateAll
 * sets bit 2, each requesting a rebind. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it passes the message to BindingAdapters for the image and reaction icon
 * and sets two visibilities from it. The check icon shows only for a positive duration. The
 * overlay is hidden when the reaction is missing or is the first enum constant.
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
import com.cydaro.messageprank.widget.chatview.BubbleImageView;

import adapters.BindingAdapters;
import chat.model.MessageReaction;
import model.ChatMessage;

public class SendBubbleImageBinding extends AbstractBubbleImageBinding {

    /**
     * Ids give slots 5 and 6; slots 0-4 are the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();
    // dirty flag bits; -1 marks every binding as pending
    public long dirtyFlags = -1L;

    static {
        idIndex.put(R.id.myLayoutContent, 5);
        idIndex.put(R.id.myTextViewDate, 6);
    }

    public SendBubbleImageBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the mapped view array, slots 0-6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndex));
    }

    private SendBubbleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // call super's constructor
        super(bindingComponent,
                root,
                0,
                (BubbleImageView) bindings[2],
                (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[5],
                (LinearLayoutCompat) bindings[0],
                (TextView) bindings[6],
                (View) bindings[1],
                (ImageView) bindings[3]);
        // The tags on slots 0-4 have served mapBindings and are cleared. Root then gets the
        // R.id.dataBinding tag so DataBindingUtil.getBinding(root) finds this binding.
        bubbleImage.setTag(null);
        statusIcon.setTag(null);
        footerLayout.setTag(null);
        overlayView.setTag(null);
        checkIcon.setTag(null);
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
        // Mask 3 is bit 1 (message set) plus bit 2 (full pass from invalidateAll).
        long viewModelFlags = dirtyFlags & 3L;
        int overlayViewVisibility = 0;
        int checkIconVisibility;
        if (viewModelFlags != 0L) {
            long viewModelTime;
            if (viewModel != null) {
                viewModelTime = viewModel.duration;
                viewModelMessageStatus = viewModel.reactionType;
            } else {
                // A null message is treated as having duration 0, which hides the check icon.
                viewModelTime = 0L;
            }
            boolean isFirstStatus = true;
            boolean hasTime = viewModelTime > 0L;
            if (viewModelFlags != 0L) {
                dirtyFlags |= hasTime ? 8L : 4L;
            }
            // a missing status counts as the first status
            int statusOrdinal = viewModelMessageStatus != null ? viewModelMessageStatus.ordinal() : 0;
            // Example: duration 1200 gives hasTime true and a visible check icon, while a duration
            // of 0 or below gives GONE.
            checkIconVisibility = hasTime ? View.VISIBLE : View.GONE;
            // statusOrdinal 0 covers both the first reaction constant and a null reaction, so both
            // keep isFirstStatus true.
            if (statusOrdinal != 0) {
                isFirstStatus = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isFirstStatus ? 32L : 16L;
            }
            // For any other reaction overlayViewVisibility stays 0, which is View.VISIBLE. For
            // example, a reaction with ordinal 3 shows the overlay.
            if (isFirstStatus) {
                overlayViewVisibility = View.GONE;
            }
        } else {
            checkIconVisibility = View.VISIBLE;
        }
        // Views are touched only when bit 1 or 2 was set, so a pass without them leaves every view
        // as it was.
        if ((dirtyFlags & 3L) != 0L) {
            // viewModel is passed as is, including null when invalidateAll ran before any
            // setViewModel.
            BindingAdapters.bindMedia(this.bubbleImage, viewModel);
            BindingAdapters.bindReaction(this.statusIcon, viewModel);
            this.overlayView.setVisibility(overlayViewVisibility);
            this.checkIcon.setVisibility(checkIconVisibility);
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
            // Bit 2 forces a full pass so that the first executeBindings() sets every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ChatMessage viewModel)
    {
        // Storing the message before setting bit 1 under the lock means the rebind that follows
        // sees it.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 14 is the id of the row's message property.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
