/*
 * Listener bound to one BottomAppBar, which is passed in at construction; its start callback first
 * requires that bar to be non-null.
 */
package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import material.BottomAppBar;

import java.util.Objects;

public class AnimStartListener extends AnimatorListenerAdapter {
    
    public final BottomAppBar bar;
    
    public AnimStartListener(BottomAppBar bar) {
        this.bar = bar;
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(bar);
        throw null;
    }
}
