/*
 * Base for a chat row binding. It holds a text view, a margin view and the row container, plus the
 * ChatMessage the row shows. getHeader reads mItem, which the subclass's setHeader writes before
 * scheduling a rebind; assigning mItem directly updates no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.ChatMessage;

public abstract class FakeTypeBaseBinding extends ViewDataBinding {

    @Nullable
    public ChatMessage getHeader() {
        return mItem;
    }

    @NonNull
    public final android.widget.TextView fakeTypeText;
    @NonNull
    public final View headerMarginView;
    @NonNull
    public final LinearLayoutCompat container;
    @Bindable
    public ChatMessage mItem;

    public FakeTypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fakeTypeText
        , View headerMarginView
        , LinearLayoutCompat container
    ) {
        // The local field count is passed straight up; FakeTypeBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeTypeText = fakeTypeText;
        this.headerMarginView = headerMarginView;
        this.container = container;
    }
    public abstract void setHeader(@Nullable ChatMessage Header);
}
