/*
 * Stand-in for the helper library's data-binding mapper (the library is not served): it binds the
 * one helper layout in this build, the game player's (activity_game_play).
 */
package com.helper.view;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;

import ib.GamePlayBinding;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_game_play) {
            if (!"layout/activity_game_play_0".equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for activity_game_play is invalid. Received: " + view.getTag());
            }
            return new GamePlayBinding(bindingComponent, view);
        }
        return null;
    }
}
