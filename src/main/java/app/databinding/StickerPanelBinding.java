/*
 * Holds a sticker panel's background image, RecyclerView and divider, stored once by the
 * constructor from views a subclass passes by position. No variables are bound, so these fields
 * are the whole interface.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickerPanelBinding extends ViewDataBinding {

    public StickerPanelBinding(Object bindingComponent, View view, int localFieldCount, ImageView backgroundImage, RecyclerView recyclerView, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public final ImageView backgroundImage;
    public final RecyclerView recyclerView;
    public final View divider;

}
