package app.dispatch;

import ads.bridge.EventReporter;

/**
 * Stand-in for the Google Mobile Ads report upload as ads/bridge/EventReporter names it (GMA isn't
 * served): there is no ad server, so nothing is sent.
 */
public class SendReportTask implements Runnable {
    public SendReportTask(EventReporter reporter, String report) {
    }

    @Override
    public void run() {
    }
}
