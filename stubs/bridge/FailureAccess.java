package bridge;

/** Stand-in for shaded Guava's InternalFutureFailureAccess as app/dispatch names it. */
public interface FailureAccess {
    Throwable tryGetFailure();
}
