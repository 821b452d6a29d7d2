package ads.bridge;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the Google Mobile Ads delayed banner loader as the decompiled copies name it (GMA isn't
 * served): the current request's state and the listener told of failures.
 */
public class DelayedBannerLoader {
    public final AtomicReference<RequestState> requestState = new AtomicReference<>(new RequestState());
    public Object listener;

    public static class RequestState {
        public Object details;
    }
}
