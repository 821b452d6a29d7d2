/*
 * Base for the date and time picker binding. It keeps a left and a right button, icon and label as
 * final fields for callers to wire up. The constructor takes the views in its own order, and
 * TimePickerBinding decides which array slot feeds each side.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;

    public TimePickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button leftButton
        , Button rightButton
        , ImageView leftIcon
        , LinearLayout pickDateGroup
        , LinearLayout pickGroup
        , ImageView rightIcon
        , LinearLayout pickTimeGroup
        , TextView leftLabel
        , TextView rightLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields come in left and right pairs; in TimePickerBinding, left is the date and
        // cancel side and right is the time and save side.
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }
}
