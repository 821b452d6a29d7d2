/*
 * Abstract base for a row with a leading icon and a content text inside a linear layout; it holds
 * the three views a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentRowBaseBinding extends ViewDataBinding {
    /**
     * The references are final, so each binding keeps the same three views for its whole life.
     */
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public ContentRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView content
            , android.widget.ImageView icon
            , android.widget.LinearLayout linearLayout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.icon = icon;
        this.linearLayout = linearLayout;
    }
}
