/*
 * Declares the binding base for the photo list screen with a select mode. It holds the header,
 * select-all and list views as public final fields. It also holds two nullable Boolean variables,
 * selected and selectAll, which a subclass sets through the abstract setters. During
 * executeBindings the subclass turns them into the select button's image and the empty text's
 * visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractPhotoBinding extends ViewDataBinding {


    /**
     * Null until setSelected is called; PhotoBinding unboxes null as false.
     */
    public Boolean selected;
    
    /**
     * Null until setSelectAll is called; isSelectAll and PhotoBinding both treat null as false.
     */
    public Boolean selectAll;

    /**
     * Null-safe read of selectAll, so callers never unbox a null; for example null gives false and
     * Boolean.TRUE gives true.
     */
    public boolean isSelectAll() {
        return selectAll != null && selectAll;
    }
    
    public final MotionLayout rootLayout;
    
    public final ImageButton selectButton;
    
    public final TextView selectAllText;
    
    public final TextView editModeText;
    
    public final TextView emptyText;
    
    public final TextView titleText;
    
    public final ImageView backButtonIcon;
    
    public final ImageView cancelIcon;
    
    public final ImageView deleteIcon;
    
    public final ImageView shareIcon;
    
    public final MotionLayout topLayout;
    
    public final RecyclerView recycleView;

    
    /**
     * Arguments arrive cast from fixed slots of the subclass's mapped view array, so their order
     * here must match those casts. For example, rootLayout comes from slot 0 and recycleView from
     * slot 11 in PhotoBinding.
     */
    public AbstractPhotoBinding(Object bindingComponent, View root, int idx
        , CardView cardView
        , MotionLayout rootLayout
        , ImageButton selectButton
        , RelativeLayout centerLayout
        , LinearLayout selectAllLayout
        , TextView selectAllText
        , TextView editModeText
        , TextView emptyText
        , TextView titleText
        , ImageView backButtonIcon
        , ImageView cancelIcon
        , ImageView deleteIcon
        , ImageView shareIcon
        , MotionLayout topLayout
        , RecyclerView recycleView
    ) {
        super(bindingComponent, root, idx);
        this.rootLayout = rootLayout;
        this.selectButton = selectButton;
        this.selectAllText = selectAllText;
        this.editModeText = editModeText;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.backButtonIcon = backButtonIcon;
        this.cancelIcon = cancelIcon;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.topLayout = topLayout;
        this.recycleView = recycleView;
    }

    /**
     * In PhotoBinding each setter stores the value, sets its own dirty bit (1 for selected, 2 for
     * selectAll) and schedules a rebind, so only dependent views are recomputed.
     */
    public abstract void setSelected(Boolean selected);
    public abstract void setSelectAll(Boolean selectAll);
}
