package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a sticker row: the sticker's image, the view over it that takes the taps, and the
 * sticker's path as text.
 */
public abstract class AvatarTextBaseBinding extends ViewDataBinding {
    /**
     * Subclasses store the value here through setText.
     */
    @Bindable
    public String mText;
    @NonNull
    public final android.widget.ImageView stickerImage;
    @NonNull
    public final android.view.View overlay;

    public AvatarTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView stickerImage
            , android.view.View overlay
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerImage = stickerImage;
        this.overlay = overlay;
    }
    /**
     * Implementations store the text, mark it dirty and request a rebind.
     */
    public abstract void setText(@Nullable String Text);

}
