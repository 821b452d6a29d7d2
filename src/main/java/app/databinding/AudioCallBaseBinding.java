/*
 * Base of the audio call layout's binding: a subclass for that layout passes in its views, and
 * this class keeps them as public final fields that screens read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;

/**
 * Holds the audio call screen's views; it has no bound variables.
 */
public abstract class AudioCallBaseBinding extends ViewDataBinding {

    /**
     * The parameters come in the order of the layout's ids; muteGroup is accepted but not stored.
     * The status bar opens the settings.
     */
    public AudioCallBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView backButton, TextView audioCallDuration, ImageView backgroundImage, ImageView capture1, ImageView capture2, ImageView capture3, ImageView capture4, ImageView capture5, ImageView capture6, TextView nameText, LinearLayout muteGroup, MainStatusLayout statusBar) {
        // Java needs the superclass call first; it records the component, the root and how many
        // observable local fields the binding tracks.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.audioCallDuration = audioCallDuration;
        this.backgroundImage = backgroundImage;
        // capture1 to capture6 are stored in parameter order, so swapping arguments would swap
        // which view each field holds.
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
        this.capture6 = capture6;
        this.nameText = nameText;
        this.statusBar = statusBar;
    }

    /**
     * The fields are marked non-null, but the constructor stores each view as passed without
     * checking it.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView audioCallDuration;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView capture1;
    @NonNull
    public final ImageView capture2;
    @NonNull
    public final ImageView capture3;
    @NonNull
    public final ImageView capture4;
    @NonNull
    public final ImageView capture5;
    @NonNull
    public final ImageView capture6;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final MainStatusLayout statusBar;
}
