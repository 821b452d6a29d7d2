package playback;

import ads.bridge.EventLogger;

/**
 * Stand-in for a Google Mobile Ads internal playback session as the decompiled copies name it (GMA
 * isn't served): eventLog records its events.
 */
public class PlaybackSession {
    public EventLogger eventLog;
}
