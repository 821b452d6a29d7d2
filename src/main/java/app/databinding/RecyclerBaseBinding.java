/*
 * Abstract base for a screen with a back button, a title and a RecyclerView, plus a bindable
 * visibility flag whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @Bindable
    public boolean mVisible;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton backButton
            , android.widget.TextView titleText
            , androidx.recyclerview.widget.RecyclerView recycleView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.recycleView = recycleView;
    }
    public abstract void setVisible(boolean visible);

    /**
     * Returns the stored flag only; it does not read any view's state.
     */
    public boolean getVisible() {
        return mVisible;
    }

}
