package com.applovin.impl.sdk.network;

import java.util.Map;

import org.json.JSONObject;

import core.CoreSdk;

/**
 * Stand-in for AppLovin's internal network request and its builder (minified b_2 and b_2.a_2) as
 * src/main/java/app/task builds them; AppLovin isn't served.
 */
public class b_2<T> {
    /**
     * Ignores the builder; AppLovin's request copies its fields.
     */
    public b_2(a_2<T> builder) {
    }

    public static class a_2<T> {
        public final CoreSdk sdk;
        /** HTTP method. */
        public String a;
        /** Endpoint and backup endpoint. */
        public String b;
        public String c;
        /** Query parameters. */
        public Map<String, String> d;
        /** Request body. */
        public JSONObject f;
        /** The response used when the body is empty. */
        public T g;
        /** Retry attempts. */
        public int h;
        /** Whether the body is sent as form data. */
        public boolean n;

        public a_2(CoreSdk sdk) {
            this.sdk = sdk;
        }
    }
}
