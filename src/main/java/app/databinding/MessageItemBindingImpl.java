/*
 * Binds a ChatMessage to its row: both images through the shared binding adapters and the
 * divider's visibility from the message's reaction type. setItem and invalidateAll set bits in
 * mDirtyFlags under this object's lock and request a rebind; executeBindings takes and clears the
 * bits, derives the visibility, then applies all three bindings whenever the item or full-rebind
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import chat.model.MessageReaction;
import model.ChatMessage;

import com.cydaro.imessageprank.R;

public class MessageItemBindingImpl extends MessageItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the container and date text are found by id, in slots 4 and 5; slots 0 to 3 are the
    // row, divider and two images, located by binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.myLayoutContent, 4);
    sViewsWithIds.put(R.id.myTextViewDate, 5);
  }

  // bit 0: item changed, bit 1: full rebind, bits 2 and 3: which divider branch was taken
  public long mDirtyFlags = -1L;

  public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (LinearLayoutCompat) bindings[0]
        , (TextView) bindings[5]
        , (View) bindings[1]
        );
    // Clears the tags used to locate these views, then registers this binding on the root.
    this.imageFirst.setTag(null);
    this.imageSecond.setTag(null);
    this.layoutRow.setTag(null);
    this.divider.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(ChatMessage Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 14 is the property id reported to listeners for the item.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dividerVisibility = 0;
    ChatMessage item = mItem;
    MessageReaction itemStatus = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // A null item leaves the status null, which the next line treats as ordinal 0.
            itemStatus = item.reactionType;
        }
        // a missing status counts as the first one
        boolean firstStatus = (itemStatus != null ? itemStatus.ordinal() : 0) == 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(firstStatus) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // The divider shows only for a status past the first.
        dividerVisibility = firstStatus ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item both adapters are still called and receive null.
        BindingAdapters.bindMedia(this.imageFirst, item);
        BindingAdapters.bindReaction(this.imageSecond, item);
        // Example: a reaction with ordinal 2 gives VISIBLE; a null item, or a reaction with
        // ordinal 0, gives GONE.
        this.divider.setVisibility(dividerVisibility);
    }
  }
}
