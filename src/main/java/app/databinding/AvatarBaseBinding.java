/*
 * Abstract base holding an avatar image, a divider and a badge image, set once in the constructor
 * by a subclass that finds them in its layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;

    public AvatarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatarImage
            , android.view.View divider
            , androidx.appcompat.widget.AppCompatImageView badgeImage
            ) {
        // The local field count sizes the set of observable fields that ViewDataBinding can track
        // for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.badgeImage = badgeImage;
    }
}
