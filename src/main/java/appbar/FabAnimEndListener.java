/*
 * Same pattern as BarAnimEndListener: on start it increments the bar's n, and on end it calls
 * BottomAppBar.a on the bar and nulls its i field instead of j.
 */
package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import material.BottomAppBar;

public class FabAnimEndListener extends AnimatorListenerAdapter{
    
    public final BottomAppBar bar;
    
    public FabAnimEndListener(BottomAppBar bar) {
        this.bar = bar;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.a(bar);
        bar.i = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.n++;
    }
}
