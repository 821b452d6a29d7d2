/*
 * Runs when a menu animation on a BottomAppBar's ActionMenuView ends. Unless the animation was
 * cancelled, it inflates any menu resource id waiting in bar.o, then positions the view through
 * TranslateRunnable. That runnable is posted when a menu was just inflated and run at once
 * otherwise.
 */
package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import material.BottomAppBar;

public class MenuInflateAnimListener extends AnimatorListenerAdapter {
		public final boolean animate;
	
		public final BottomAppBar bar;
		
		public boolean cancelled;
		
		public final ActionMenuView view;
		
		public final int index;
	
    public MenuInflateAnimListener(BottomAppBar bar, ActionMenuView view, int index, boolean animate) {
				super();
				this.bar = bar;
				this.view = view;
        this.index = index;
        this.animate = animate;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
        // Android still calls onAnimationEnd after a cancel, and this flag is never reset, so a
        // cancelled run skips all of the end work.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            int pendingMenu = bar.o;
            boolean shouldPost = pendingMenu != 0;
            if (pendingMenu != 0) {
                // Zero means nothing is pending; clearing it before inflating makes each pending
                // id inflate only once.
                bar.o = 0;
                bar.getMenu().clear();
                bar.inflateMenu(pendingMenu);
            }

            Runnable runnable = new TranslateRunnable(bar, view, index, animate);
            // after a new menu is inflated, wait for its layout before translating
            if (shouldPost) {
                this.view.post(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
