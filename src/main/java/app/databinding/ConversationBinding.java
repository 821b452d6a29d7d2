package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.AppConfig;

import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ConversationBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  public final LinearLayout bubble;

  public final TextView statusText;

  public final MainStatusLayout statusBar;

  public final ConstraintLayout rootLayout;

  public AppConfig mMessage;

  // The conversation screen's names: the status bar (to the settings), the more button (the
  // menu), the back button, the bar itself, and the friend's avatar.
  public final View startButton;
  public final ImageView centerButton;
  public final LinearLayout endButton;
  public final ConstraintLayout barLayout;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout inputField;
  public final RoundedImageView conversationAvatar;

  public void setFriend(AppConfig friend) {
    setMessage(friend);
  }

  public ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurBg, RoundedImageView avatar, LinearLayout bubble,
      ImageView conversationMoreAction, TextView statusText, MainStatusLayout statusBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bubble = bubble;
    this.statusText = statusText;
    this.statusBar = statusBar;
    this.rootLayout = rootLayout;
    this.startButton = statusBar;
    this.centerButton = conversationMoreAction;
    this.endButton = bubble;
    this.barLayout = rootLayout;
    this.contentLayout = rootLayout;
    this.inputField = rootLayout;
    this.conversationAvatar = avatar;
  }

  public abstract void setMessage(AppConfig message);
}
