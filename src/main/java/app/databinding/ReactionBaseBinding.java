/*
 * Abstract base for a single reaction icon: one image view and a bindable reaction index. A static
 * inflate builds the item_reaction layout through the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReactionBaseBinding extends ViewDataBinding {
    @Bindable
    public Integer mReactionIndex;
    @NonNull
    public final android.widget.ImageView imageView;

    public ReactionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setReaction(@Nullable Integer ReactionIndex);

    @androidx.annotation.NonNull
    public static ReactionBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding that the component creates
        // for it; attachToRoot decides whether the new view is added to root.
        return inflateInternal(inflater, com.cydaro.imessageprank.R.layout.item_reaction, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
