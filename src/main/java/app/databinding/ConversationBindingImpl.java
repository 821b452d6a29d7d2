/*
 * Binds a Friend to the conversation header. The constructor maps the inflated layout into a
 * seven-slot array, wires the views and calls invalidateAll. setFriend and invalidateAll set bits
 * in mDirtyFlags under this object's lock and request a rebind; executeBindings takes and clears
 * those bits, then sets the avatar and the display name when either bit is set.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import app.message.MessageLayoutUtils;
import androidx.databinding.DataBindingComponent;
import model.Friend;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConversationBindingImpl extends ConversationBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id, each mapped to its slot in the bindings array; slots 0 to 2 hold the
    // root, avatar and status text, which mapBindings finds by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurBg, 3);
    sViewsWithIds.put(R.id.statusBar, 4);
    sViewsWithIds.put(R.id.conversationBack, 5);
    sViewsWithIds.put(R.id.conversationMoreAction, 6);
  }

  // bit 0: friend changed, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public ConversationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RoundedImageView) bindings[1]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (MainStatusLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the tags mapBindings used to find these views; the root then carries this binding
    // under R.id.dataBinding.
    this.avatar.setTag(null);
    this.statusText.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the first pass, so the views are filled even if setFriend is never called.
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
  public void setFriend(Friend friend) {
    this.mFriend = friend;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 4 is the property id reported to listeners and must match the generated id for "friend".
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are read and cleared together under the lock, so a setFriend arriving after this point
    // sets a fresh bit and requests another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String friendAvatar = null;
    Friend friend = mFriend;

    // Mask 0x3 covers both bits: after the constructor and one setFriend the flags are 3, so both
    // blocks run; with 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
        if (friend != null) {
            // A null friend leaves the value null, and bindImage still runs with it.
            friendAvatar = friend.avatar;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.bindAvatar(this.avatar, friendAvatar);
        Context context = this.statusText.getContext();
        // The status text is rebuilt with the friend itself, which may be null.
        this.statusText.setText(MessageLayoutUtils.getDisplayName(context, friend));
    }
  }
}
