package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an avatar with a divider and a text.
 */
public abstract class AvatarTextBaseBinding extends ViewDataBinding {
    /**
     * Subclasses store the value here through setText.
     */
    @Bindable
    public String mText;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.view.View divider;

    public AvatarTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatar
            , android.view.View divider
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
    }
    /**
     * Implementations store the text, mark it dirty and request a rebind.
     */
    public abstract void setText(@Nullable String Text);

}
