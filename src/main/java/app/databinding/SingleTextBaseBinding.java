/*
 * Abstract base that holds the one text view of a single-TextView layout, set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    public SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
