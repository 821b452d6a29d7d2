package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an avatar with a divider and an online marker.
 */
public abstract class AvatarBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView onlineImage;
    // My Photos' names for the picture and its selection badge
    public final android.widget.ImageView avatarImage;
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;

    public AvatarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatar
            , android.view.View divider
            , androidx.appcompat.widget.AppCompatImageView onlineImage
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All three views are final and come from the bindings array.
        this.avatar = avatar;
        this.divider = divider;
        this.onlineImage = onlineImage;
        this.avatarImage = avatar;
        this.badgeImage = onlineImage;
    }
}
