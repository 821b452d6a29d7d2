package tasks;

/** Stand-in for Play Services' internal continueWithTask listener: the continuation and the task it completes. */
public class ContinueWithTaskListener {
    public Continuation continuation;
    public final PendingTask completion = new PendingTask();

    public interface Continuation {
        Object then(PendingTask task) throws Exception;
    }
}
