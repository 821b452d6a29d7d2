/*
 * Holds typed references to a status screen's views, including a MotionLayout, a RecyclerView and
 * a MainStatusLayout. There are no bound variables, so the constructor sets the fields once and
 * callers only read them. A subclass decides which inflated view goes to which argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;

public abstract class MainStatusBinding extends ViewDataBinding {

    /**
     * The order of the view arguments must match the subclass's super call, which passes them by
     * position.
     */
    public MainStatusBinding(Object bindingComponent, View view, int localFieldCount, ImageView thumbnailImage, MotionLayout motionLayout, TextView firstText, LinearLayout headerLayout, TextView secondText, View topDivider, View bottomDivider, RecyclerView listView, ImageView extraImage, MainStatusLayout statusLayout, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.motionLayout = motionLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.listView = listView;
        this.statusLayout = statusLayout;
        this.titleText = titleText;
    }

    public final ImageView thumbnailImage;
    public final MotionLayout motionLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final RecyclerView listView;
    public final MainStatusLayout statusLayout;
    public final TextView titleText;

}
