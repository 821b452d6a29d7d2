/*
 * A single shared consumer that accepts any value and does nothing with it.
 */
package app.conversation;

import io.reactivex.functions.Consumer;

public final class NoOpErrorCallback implements Consumer {

    public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

    @Override
    public final void accept(Object obj) {
    }
}
