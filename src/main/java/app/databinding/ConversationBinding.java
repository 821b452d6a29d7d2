/*
 * Abstract data-binding holder for the conversation header: the constructor stores the avatar,
 * back button, status text, status bar, root layout and menu button, and subclasses implement
 * setFriend to store the friend and schedule a rebind of the views that depend on it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.Friend;

import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ConversationBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  public final LinearLayout backButton;

  public final TextView statusText;

  public final MainStatusLayout statusBar;

  public final ConstraintLayout rootLayout;

  /**
   * The friend whose avatar and name are shown; it is set through setFriend and may be null.
   */
  public Friend mFriend;

  /** The button that opens the conversation's menu. */
  public final ImageView moreButton;

  public ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurBg, RoundedImageView avatar, LinearLayout backButton,
      ImageView moreButton, TextView statusText, MainStatusLayout statusBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backButton = backButton;
    this.statusText = statusText;
    this.statusBar = statusBar;
    this.rootLayout = rootLayout;
    this.moreButton = moreButton;
  }

  /**
   * Implemented by the generated subclass, which marks the friend as changed and requests a
   * rebind.
   */
  public abstract void setFriend(Friend friend);
}
