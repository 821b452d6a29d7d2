package material;

import android.content.Context;

/**
 * Stand-in for the minified members of Material's FloatingActionButton that src/main/java/appbar and
 * src/main/java/app/fab call (the app's own Material build renamed them; the served Material 1.4.0 keeps
 * them private). The button itself is the served one.
 */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {
    /** Whether compat padding is on. */
    public boolean r;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        // Measured width, so 0 before layout; Material derives it from the size setting.
        return getMeasuredWidth();
    }

    /** Shows the button, then tells the listener through b(). */
    public void m(final a_2 listener, boolean fromUser) {
        show(new OnVisibilityChangedListener() {
            @Override
            public void onShown(com.google.android.material.floatingactionbutton.FloatingActionButton fab) {
                if (listener != null) {
                    listener.b(FloatingActionButton.this);
                }
            }
        });
    }

    /** Visibility callback: a() when hidden, b() when shown. */
    public abstract static class a_2 {
        public void a(FloatingActionButton fab) {
        }

        public void b(FloatingActionButton fab) {
        }
    }

    /** The button's shadow delegate; this$0 is the button it belongs to. */
    public static class b_2 {
        public FloatingActionButton this$0;
    }
}
