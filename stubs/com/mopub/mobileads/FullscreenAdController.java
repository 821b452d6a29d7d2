/*
 * Stand-in for MoPub's FullscreenAdController (see stubs/com/mopub), under the minified member
 * names the app's merged listeners call: its activity (a), what it shows (d), and their close.
 */
package com.mopub.mobileads;

import android.app.Activity;

public class FullscreenAdController {
    public Activity a;
    public Object d;

    public void b(Activity activity, Object shown) {
        activity.finish();
    }

    public void destroy() {
    }
}
