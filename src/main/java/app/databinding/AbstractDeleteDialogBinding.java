/*
 * Declares the binding base for a delete confirmation dialog. It keeps the cancel, notification
 * and remove text views as public final fields. No data variable is declared, so subclasses only
 * manage the pending-binding flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDeleteDialogBinding extends ViewDataBinding {


    public final TextView cancelText;


    public final TextView notificationText;


    public final TextView removeText;


    /**
     * localFieldCount goes straight to ViewDataBinding; DeleteDialogBinding passes 0 because
     * nothing is observed.
     */
    public AbstractDeleteDialogBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout cancelLayout
        , LinearLayout deleteLayout
        , TextView cancelText
        , TextView notificationText
        , TextView removeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.notificationText = notificationText;
        this.removeText = removeText;
    }

}
