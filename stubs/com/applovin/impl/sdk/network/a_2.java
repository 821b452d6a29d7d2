package com.applovin.impl.sdk.network;

/**
 * Stand-in for AppLovin's internal network client (minified a_2, AppLovin isn't served): only its
 * response callback, which src/main/java/app/task implements.
 */
public class a_2 {
    /** Told of one response: c() on success with the HTTP code, a() on failure. */
    public interface c_2<T> {
        void c(T response, int responseCode);

        void a(int errorCode, String errorMessage);
    }
}
