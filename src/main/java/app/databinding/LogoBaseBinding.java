/*
 * Abstract base that holds a layout's logo image and its text view. A subclass passes both views
 * into the constructor, which hands the component, root and local field count to ViewDataBinding
 * before storing them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the splash screen's logo and its text.
 */
public abstract class LogoBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView logo;
    @NonNull
    public final android.widget.TextView splashText;

    public LogoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.makeramen.roundedimageview.RoundedImageView logo
            , android.widget.TextView splashText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.splashText = splashText;
    }
}
