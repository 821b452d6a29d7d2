package steps;

import tasks.PendingTask;

/** Stand-in for Play Services' SuccessContinuation as app/dispatch names it: the next task from a result. */
public interface ResultStep {
    PendingTask apply(Object result) throws Exception;
}
