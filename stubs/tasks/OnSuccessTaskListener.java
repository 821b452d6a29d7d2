package tasks;

/** Stand-in for Play Services' internal onSuccessTask listener: the continuation and the task it completes. */
public class OnSuccessTaskListener {
    public Object continuation;
    public final PendingTask completion = new PendingTask();
}
