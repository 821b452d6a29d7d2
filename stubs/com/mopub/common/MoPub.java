// Stand-in for the MoPub SDK (retired; mopub-sdk 5.10.0 is served but lacks the API the app
// calls, see README): initialisation completes, nothing is ever shown.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;

public final class MoPub {
    private static boolean sdkInitialized;

    private MoPub() {
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        sdkInitialized = true;
        // Calls the listener at once, unlike MoPub, which initialises in the background and calls
        // back later.
        listener.onInitializationFinished();
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
