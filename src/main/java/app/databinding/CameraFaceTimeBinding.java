/*
 * Holds typed references to the views of a layout built around a CameraView, together with several
 * image views, a card, a status bar and their containers. The constructor stores the views that
 * CameraFaceTimeBindingImpl casts out of its bindings array. There are no data variables, so
 * nothing is bound into these views; callers use the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;
import com.cydaro.messageprank.widget.roundframe.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraFaceTimeBinding extends ViewDataBinding {

    /**
     * The parameter order is the contract with the subclass, which passes array slots by position.
     * Changing the order here without changing that super call puts views in the wrong fields or
     * fails on a cast.
     */
    public CameraFaceTimeBinding(Object bindingComponent, View view, int localFieldCount, ImageView botBlurImage, CameraView cameraView, ImageView captureOne, ImageView captureTwo, ImageView captureThree, CardView cardView, View decorView, ImageView addImage, ImageView cancelImage, RoundedImageView faceTimeImage, RoundFrameLayout botLayout, LinearLayoutCompat itemGroup, MainStatusLayout statusBar) {
        super(bindingComponent, view, localFieldCount);
        this.botBlurImage = botBlurImage;
        this.cameraView = cameraView;
        this.captureOne = captureOne;
        this.captureTwo = captureTwo;
        this.captureThree = captureThree;
        this.cardView = cardView;
        this.decorView = decorView;
        this.addImage = addImage;
        this.cancelImage = cancelImage;
        this.faceTimeImage = faceTimeImage;
        this.botLayout = botLayout;
        this.statusBar = statusBar;
    }

    public final ImageView botBlurImage;
    public final CameraView cameraView;
    public final ImageView captureOne;
    public final ImageView captureTwo;
    public final ImageView captureThree;
    public final CardView cardView;
    public final View decorView;
    public final ImageView addImage;
    public final ImageView cancelImage;
    public final RoundedImageView faceTimeImage;
    public final RoundFrameLayout botLayout;
    public final MainStatusLayout statusBar;

}
