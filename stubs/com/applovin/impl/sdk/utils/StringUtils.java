package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

/**
 * Stand-in for the AppLovin string helper that src/main/java/app/task calls (AppLovin isn't served).
 */
public class StringUtils {
    public static boolean isValidString(String value) {
        return !TextUtils.isEmpty(value);
    }
}
