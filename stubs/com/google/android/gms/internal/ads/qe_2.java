package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads internal (minified qe_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 * A settable future: a() sets its value, d() its failure, b() adds a listener.
 */
public class qe_2 extends CompletableFuture<Object> {
    public final Listeners i = new Listeners();

    public void a(Object value) {
        complete(value);
    }

    public void d(Throwable failure) {
        completeExceptionally(failure);
    }

    public void b(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }

    public class Listeners {
        public void b(Runnable listener, Executor executor) {
            qe_2.this.b(listener, executor);
        }
    }
}
