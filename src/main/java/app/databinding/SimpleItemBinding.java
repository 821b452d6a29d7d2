/*
 * Holds an item's icon, badge, title and close views, and adds a static inflate that builds a
 * binding from a layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {

    public SimpleItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, ImageView badgeImage, TextView titleText, ImageView closeImage) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.closeImage = closeImage;
    }

    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final ImageView closeImage;

    @androidx.annotation.NonNull
    public static SimpleItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates layout_main_status with the default binding component, attaching to root only
        // when attachToRoot is true. The binding returned is the one the library's mapper creates
        // for that layout.
        return inflateInternal(inflater, com.cydaro.imessageprank.R.layout.layout_main_status, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
