package tasks;

/** Stand-in for Play Services' SuccessContinuation type as the decompiled copies name it. */
public interface SuccessStep {
}
