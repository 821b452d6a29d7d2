package ads.debug;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the Google Mobile Ads debug-gesture listener as the decompiled copies name it (GMA isn't
 * served): the context and the ad's details it reports for.
 */
public class TouchListener {
    public Context context;
    public String name;
    public String details;
    public String signal;
    public String key;
    public String label;

    public void onTouch(MotionEvent event) {
    }

    public void d(Context context) {
    }
}
