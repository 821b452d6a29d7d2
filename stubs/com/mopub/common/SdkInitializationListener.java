// Stand-in for the MoPub SDK (retired).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
