/*
 * Stand-in for room-rxjava2's RxRoom (androidx.room:room-rxjava2 is not served here): the one
 * member the generated DAOs call, doing the real work on RxJava 2.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /** A Single that runs the query each time it is subscribed to; its exceptions become errors. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
