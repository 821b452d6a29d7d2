/*
 * Sets the ActionMenuView's horizontal translation to whatever bar.d returns for that view, index
 * and animate flag; MenuInflateAnimListener either runs it directly or posts it.
 */
package appbar;

import androidx.appcompat.widget.ActionMenuView;

import material.BottomAppBar;

public class TranslateRunnable implements Runnable {
	
	public final boolean animate;
	
	public final BottomAppBar bar;
	
	public final ActionMenuView view;
	
	public final int index;
	
	public TranslateRunnable(BottomAppBar bar, ActionMenuView view, int index, boolean animate) {
		this.bar = bar;
		this.view = view;
		this.index = index;
		this.animate = animate;
	}
	
	@Override
	public void run() {
		view.setTranslationX(bar.d(view, index, animate));
	}
}
