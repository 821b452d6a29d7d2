// Stand-in for the AppLovin SDK (not served here): the calls the app makes at start. It reports
// itself initialised and serves nothing.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Calls back before returning, unlike the SDK, which reports only once initialisation
        // finishes.
        listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        });
    }
}
