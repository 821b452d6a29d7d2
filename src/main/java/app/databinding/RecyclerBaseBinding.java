package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen with a back button, an album title and a RecyclerView. The subclass decides
 * how mVisible is shown.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @Bindable
    public boolean mVisible;
    @NonNull
    public final android.widget.ImageButton myButtonBack;
    @NonNull
    public final android.widget.TextView myTextViewAlbum;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton myButtonBack
            , android.widget.TextView myTextViewAlbum
            , androidx.recyclerview.widget.RecyclerView recycleView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myButtonBack = myButtonBack;
        this.myTextViewAlbum = myTextViewAlbum;
        this.backButton = myButtonBack;
        this.titleText = myTextViewAlbum;
        this.recycleView = recycleView;
    }
    /**
     * Implementations must store the value, mark it dirty and request a rebind.
     */
    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return mVisible;
    }

    // the media picker's names for its back button and album title
    public final android.widget.ImageButton backButton;
    public final android.widget.TextView titleText;

}
