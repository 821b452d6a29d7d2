package checks;

import session.AdSession;

/**
 * Stand-in for the OMSDK session checks as src/main/java/app/media/Holder names it (not served).
 */
public final class SessionChecks {
    public static void ensureActive(AdSession session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
