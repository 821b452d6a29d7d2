package session;

import publish.StatePublisher;

/**
 * Stand-in for the OMSDK ad session bundled in Google Mobile Ads as src/main/java/app/media/Holder
 * names it (not served): publisher carries its events to the measurement script.
 */
public class AdSession {
    public StatePublisher publisher;
    public boolean finished;
}
