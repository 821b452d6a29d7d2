package com.applovin.impl.sdk.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import core.CoreSdk;

/**
 * Stand-in for AppLovin's internal endpoint helpers (minified a_2) that src/main/java/app/task calls;
 * AppLovin isn't served, so there is no AppLovin server: the endpoint is used as given, and the
 * response's settings are not applied.
 */
public class a_2 {
    /** The endpoint's URL. */
    public static String c(String endpoint, CoreSdk sdk) {
        return endpoint;
    }

    /** The endpoint's backup URL. */
    public static String h(String endpoint, CoreSdk sdk) {
        return endpoint;
    }

    /** The query parameters every request carries. */
    public static Map<String, String> k(CoreSdk sdk) {
        return new HashMap<>();
    }

    public static void i(JSONObject response, CoreSdk sdk) {
    }

    public static void j(JSONObject response, CoreSdk sdk) {
    }

    public static void l(JSONObject response, CoreSdk sdk) {
    }
}
