/*
 * Stand-in for the helper library's app-open ad manager (the library and the AdMob SDK behind it
 * are not served): there is no ad to load, so appOpenAd stays empty.
 */
package com.helper.util.smartads;

public class AppOpenManager {
    public Object appOpenAd;
    public boolean isShowingAd;

    public void loadAd() {
    }
}
