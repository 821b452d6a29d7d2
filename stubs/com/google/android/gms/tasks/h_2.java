package com.google.android.gms.tasks;

/**
 * Stand-in for Play Services' internal Task implementation (minified h_2; the served
 * play-services-tasks keeps it package-private): a lock, the completion flag, the result or
 * exception, and the listeners to tell.
 */
public class h_2 {
    public final Object a = new Object();
    public final Listeners b = new Listeners();
    public boolean c;
    public Object e;
    public Exception f;

    public static class Listeners {
        public void a(h_2 task) {
        }
    }
}
