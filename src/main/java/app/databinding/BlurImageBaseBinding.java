package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the image of its layout that a blurred picture is shown in.
 */
public abstract class BlurImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView blurImg;

    public BlurImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView blurImg
            ) {
        // The view is stored once, after the base is built, and is never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurImg = blurImg;
    }
}
