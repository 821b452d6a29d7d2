package ads.bridge;

/** Stand-in for a Google Mobile Ads internal executor: it runs work on the caller's thread (GMA isn't served). */
public class QueueExecutor implements ListeningExecutor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
