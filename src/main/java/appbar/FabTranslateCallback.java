/*
 * FloatingActionButton.a_2 callback: when a runs for a fab, it moves the fab horizontally to
 * bar.e(index), then passes fab.m a second callback whose b calls BottomAppBar.a on the same bar.
 */
package appbar;

import material.BottomAppBar;
import material.FloatingActionButton;

public class FabTranslateCallback extends FloatingActionButton.a_2 {
	
    public final BottomAppBar bar;
    public final int index;
    
    public FabTranslateCallback(BottomAppBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.e(index));
        fab.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.a(FabTranslateCallback.this.bar);
            }
        }, true);
    }
}
