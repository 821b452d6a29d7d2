/*
 * Inflates layout_custom_dialog and keeps direct references to its root LinearLayout, its title
 * and message texts and its native ad view. inflate builds the view tree, attaches it to the
 * parent if asked, then finds each child by id and wraps them all in one binding.
 */
package com.cydaro.imessageprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;
import com.helper.ui.widget.medium.NativeAdsLayout;

/**
 * View binding of layout_custom_dialog: the rate/exit dialog's title, message and native ad.
 */
public final class LayoutCustomDialogBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final TextView textViewMessage;
    @NonNull
    public final NativeAdsLayout nativeAdsLayout;

    private LayoutCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle,
            @NonNull TextView textViewMessage, @NonNull NativeAdsLayout nativeAdsLayout) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
        this.textViewMessage = textViewMessage;
        this.nativeAdsLayout = nativeAdsLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching always returns the layout's own root. With attach set to
        // true, inflate would return the parent instead, and the cast to LinearLayout would fail.
        View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast fails if the layout's root isn't a LinearLayout. An id missing from the layout
        // yields null, despite the @NonNull fields.
        return new LayoutCustomDialogBinding((LinearLayout) root, root.findViewById(R.id.textViewTitle),
                root.findViewById(R.id.textViewMessage), root.findViewById(R.id.nativeAdsLayout));
    }
}
