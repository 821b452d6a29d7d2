// Stand-in for the MoPub SDK (retired): the settings the app initialises it with, which the
// stand-in has no use for.
package com.mopub.common;

import java.util.Map;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterClass, Map<String, String> configuration) {
            return this;
        }

        /**
         * Every setting is dropped here, while MoPub's builder keeps them for initialisation.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
