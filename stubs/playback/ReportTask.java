package playback;

/** Stand-in for the ExoPlayer event posted for a report, as the decompiled copies name it. */
public class ReportTask implements Runnable {
    public ReportTask(Object holder, int code, long value) {
    }

    @Override
    public void run() {
    }
}
