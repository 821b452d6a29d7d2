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
  }

  public abstract void setMessage(AppConfig message);
}
