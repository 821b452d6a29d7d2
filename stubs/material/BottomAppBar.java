package material;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Stand-in for the minified members of Material's BottomAppBar that src/main/java/appbar calls (the
 * app's own Material build renamed them; the served Material 1.4.0 keeps them private). The bar itself
 * is the served one.
 */
public class BottomAppBar extends com.google.android.material.bottomappbar.BottomAppBar {
    /** Running mode and menu animations. */
    public int n;
    /** The menu to inflate once the running animation ends, or 0. */
    public int o;
    public Animator i;
    public Animator j;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** One animation ended. */
    public static void a(BottomAppBar bar) {
        bar.n--;
    }

    /** X translation of the button for an alignment mode; not computed here. */
    public float e(int fabAlignmentMode) {
        return 0.0F;
    }

    /** X translation of the menu view for an alignment mode; not computed here. */
    public int d(ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        return 0;
    }
}
