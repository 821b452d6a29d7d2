package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for the Google Mobile Ads internal app settings (minified n_2; GMA isn't served): n() is
 * its current state, whose e holds the stored app settings, none here.
 */
public class n_2 {
    public final State state = new State();

    public State n() {
        return state;
    }

    public void f() {
    }

    public static class State {
        public String e;
    }
}
