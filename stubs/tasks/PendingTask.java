package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Play Services Task as the decompiled copies name it (the served play-services-tasks
 * keeps its implementation package-private): its result, its listeners, and its completion.
 */
public class PendingTask {
    public Object result;
    public Exception exception;
    public boolean canceled;

    public Object getResult() {
        return result;
    }

    /**
     * Listeners are dropped and never run here, unlike Play Services, which calls them.
     */
    public PendingTask addSuccessListener(Executor executor, Object listener) {
        return this;
    }

    public PendingTask addFailureListener(Executor executor, Object listener) {
        return this;
    }

    public PendingTask addCancelListener(Executor executor, Object listener) {
        return this;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /** Runs the task (app/callback/CallbackDispatcher's transform); it has no work of its own. */
    public void execute() {
    }

    public void setCanceled() {
        this.canceled = true;
    }
}
