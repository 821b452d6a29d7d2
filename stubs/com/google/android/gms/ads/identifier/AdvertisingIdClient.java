// Stand-in for Google Play services' advertising id (play-services-ads-identifier, not served): there
// are no Google Play services here, so the id is never available, as on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(1);
    }

    public static final class Info {
        private final String id;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
