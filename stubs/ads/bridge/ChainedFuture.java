package ads.bridge;

/** Stand-in for shaded Guava's FluentFuture as the decompiled copies name it. */
public class ChainedFuture {
    /**
     * This stub drops the future; Guava's wrapper forwards every call to it.
     */
    public ChainedFuture(Object future) {
    }

    public static ChainedFuture from(Object future) {
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }
}
