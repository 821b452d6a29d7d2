package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.google.android.material.shadow.ShadowViewDelegate;

/**
 * Stand-in for Material's package-private FloatingActionButtonImpl under the minified name that
 * src/main/java/app/fab calls: only the fields and methods its subclass and listener use.
 */
public abstract class d_2 {
    public static final TimeInterpolator x = new LinearInterpolator();
    public static final int[] y = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = {};

    public final material.FloatingActionButton s;
    public final ShadowViewDelegate t;
    /** Elevation, hovered/focused and pressed translation Z. */
    public float d;
    public float e;
    public float f;
    /** The rotation seen at the last update. */
    public float m;

    public d_2(material.FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.s = view;
        this.t = shadowViewDelegate;
    }

    public abstract float c();

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void g();

    public abstract void r();

    public abstract boolean o();

    public abstract void i(int[] stateSet);

    public abstract void n(ColorStateList rippleColor);

    public abstract void h();

    /** The padding around the button's content. */
    public void d(Rect rect) {
        rect.set(0, 0, 0, 0);
    }

    /** Whether the bounds grow to the minimum touch target. */
    public boolean q() {
        return false;
    }

    /** Updates the button's shadow. */
    public void s() {
    }
}
