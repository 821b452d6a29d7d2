/*
 * Declares the binding base for the start screen with native ads. A subclass finds the layout's
 * views and passes them to the constructor. The constructor keeps the five button views and the
 * native ad layout as public final fields for screen code to wire up. No data variable is declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.helper.ui.widget.medium.NativeAdsLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AbstractAdsBinding extends ViewDataBinding {


    public final TextView policyButton;
    
    public final LinearLayout rateButton;
    
    public final LinearLayout settingButton;
    
    public final LinearLayout shareButton;
    
    public final LinearLayout startButton;
    
    public final NativeAdsLayout nativeAdsLayout;

    
    /**
     * Every view of the layout arrives in a fixed parameter order, which must match the casts the
     * subclass applies to its mapped view array. idx goes straight to ViewDataBinding as its count
     * of observed local fields.
     */
    public AbstractAdsBinding(Object bindingComponent, View root, int idx
        , LinearLayout bannerLayout
        , TextView policyButton
        , LinearLayout rateButton
        , LinearLayout settingButton
        , LinearLayout shareButton
        , LinearLayout startButton
        , TextView textView
        , ConstraintLayout footerLayout
        , RoundedImageView icon
        , TextView myButtonAction
        , NativeAdsLayout nativeAdsLayout
        , TextView title
    ) {
        super(bindingComponent, root, idx);
        this.policyButton = policyButton;
        this.rateButton = rateButton;
        this.settingButton = settingButton;
        this.shareButton = shareButton;
        this.startButton = startButton;
        this.nativeAdsLayout = nativeAdsLayout;
    }

}
