package steps;

import tasks.PendingTask;
import tasks.SuccessStep;

/** Stand-in for Play Services' SuccessContinuation as app/dispatch names it: the next task from a result. */
public interface ResultStep extends SuccessStep {
    PendingTask apply(Object result) throws Exception;
}
