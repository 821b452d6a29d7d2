package app.conversation;

import reactive.ActionCallback;

public final class NoOpErrorCallback implements ActionCallback {

    public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

    /**
     * Errors are dropped without being logged or published.
     */
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
