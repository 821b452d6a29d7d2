/*
 * Abstract data-binding holder for one chat message row: it stores the two image views, the
 * content container, the row layout, the date text and a divider, and keeps the ChatMessage that
 * subclasses set through setItem and that getItem reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.ChatMessage;

public abstract class MessageItemBinding extends ViewDataBinding {

  public ChatMessage getItem() {
    return mItem;
  }
  public final AppCompatImageView imageFirst;

  public final AppCompatImageView imageSecond;

  public final ConstraintLayout container;

  public final LinearLayoutCompat layoutRow;

  public final TextView textDate;

  public final View divider;

  /**
   * Null until setItem is called; the subclass reads it during executeBindings.
   */
  public ChatMessage mItem;

  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageFirst, AppCompatImageView imageSecond, ConstraintLayout container,
      LinearLayoutCompat layoutRow, TextView textDate, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.container = container;
    this.layoutRow = layoutRow;
    this.textDate = textDate;
    this.divider = divider;
  }

  /**
   * Implemented by the generated subclass, which records the item change and requests a rebind.
   */
  public abstract void setItem(ChatMessage item);
}
