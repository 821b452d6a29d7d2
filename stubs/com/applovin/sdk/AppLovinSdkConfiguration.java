// Stand-in for the AppLovin SDK (not served here).
package com.applovin.sdk;

/** The configuration the SDK reports once initialised; the app reads none of it. */
public interface AppLovinSdkConfiguration {
}
