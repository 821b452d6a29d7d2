/*
 * Declares an editing panel's views and its bound ChatMessage. The views include buttons, an input
 * field, a seek bar, image and text views, an ads container and several layouts. The constructor
 * receives twenty-four views in a fixed order and stores views in public final fields for callers
 * to reach directly. setItem is left to a subclass, which stores into item. Not every field takes
 * the argument of the same name, so the constructor body is the reference when wiring views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.helper.ui.widget.medium.NativeAdsLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import model.ChatMessage;

public abstract class EditorPanelBinding extends ViewDataBinding {

    public abstract void setItem(ChatMessage item);

    /**
     * A subclass passes views by position, so the order of these twenty-four parameters is the
     * contract. Moving one shifts later views into the wrong fields or fails a cast.
     */
    public EditorPanelBinding(Object bindingComponent, View view, int localFieldCount, Button cancelButton, Button confirmButton, ImageView closeImage, ImageView coverImage, ImageView extraImage, RoundedImageView photoView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, EditText inputText, LinearLayout actionsLayout, SeekBar seekBar, ImageView previewImage, LinearLayout rootLayout, ConstraintLayout contentLayout, NativeAdsLayout adsLayout, TextView headerText, TextView titleText, TextView subtitleText, TextView timeText, TextView dateText, TextView extraText, TextView countText, LinearLayout footerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.photoView = photoView;
        this.inputText = inputText;
        this.actionsLayout = actionsLayout;
        this.seekBar = seekBar;
        this.previewImage = previewImage;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.adsLayout = adsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The extraText argument becomes statusText, so the view meant for statusText must be
        // passed in the extraText position.
        this.statusText = extraText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }

    /**
     * Written by the subclass's setItem and read through getItem; it is null until the first
     * setItem.
     */
    protected ChatMessage item;

    /** The bound message; setting it (setItem) rebinds the views. */
    public ChatMessage getItem() {
        return item;
    }

    public final Button cancelButton;
    public final Button confirmButton;
    public final ImageView closeImage;
    public final ImageView coverImage;
    public final RoundedImageView photoView;
    public final EditText inputText;
    public final LinearLayout actionsLayout;
    public final SeekBar seekBar;
    public final ImageView previewImage;
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final NativeAdsLayout adsLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    // the status's value
    public final TextView statusText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView countText;
    public final LinearLayout footerLayout;

}
