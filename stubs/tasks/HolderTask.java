package tasks;

/** Stand-in for a Google Mobile Ads internal task that runs for a holder (GMA isn't served). */
public class HolderTask implements Runnable {
    public HolderTask(Object holder) {
    }

    @Override
    public void run() {
    }
}
