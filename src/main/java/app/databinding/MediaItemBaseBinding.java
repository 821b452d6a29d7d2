/*
 * Base for a media grid cell binding. It holds the image view and the top view, plus the picked
 * media Item, whose setter the subclass implements. Writing mItem directly changes no view; only
 * setItem schedules a rebind in MediaItemBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item;

public abstract class MediaItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mediaImage;
    @NonNull
    public final View topView;
    @Bindable
    public Item mItem;

    public MediaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView mediaImage
        , View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaImage = mediaImage;
        this.topView = topView;
    }
    public abstract void setItem(@Nullable Item Item);
}
