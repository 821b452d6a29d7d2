/*
 * Counts and clears one animation on a BottomAppBar: on start it increments the bar's n, and on
 * end it calls BottomAppBar.a on the bar and nulls its j.
 */
package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import material.BottomAppBar;

public class BarAnimEndListener extends AnimatorListenerAdapter {
		
		public final BottomAppBar bar;
		
    public BarAnimEndListener(BottomAppBar bar) {
				super();
				this.bar = bar;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.a(bar);
        bar.j = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.n++;
    }
}
