// Stand-in for the MoPub SDK (retired).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
