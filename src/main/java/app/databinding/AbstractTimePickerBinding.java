/*
 * Declares the binding base for a time picker dialog. It keeps the cancel and OK buttons and the
 * hour and minute NumberPickers as public final fields for dialog code to read and wire up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTimePickerBinding extends ViewDataBinding {


    public final Button cancelButton;
    
    public final Button okButton;
    
    public final NumberPicker hourPicker;
    
    public final NumberPicker minutePicker;

    
    /**
     * The subclass passes 0 for localFieldCount and casts each view from its mapped slot in this
     * parameter order, cancel before OK.
     */
    public AbstractTimePickerBinding(Object bindingComponent, View root, int localFieldCount
            , Button cancelButton
        , Button okButton
        , NumberPicker hourPicker
        , NumberPicker minutePicker
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

}
