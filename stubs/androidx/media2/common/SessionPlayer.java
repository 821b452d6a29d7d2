/*
 * Stand-in for media2-common's SessionPlayer (media2 is not served): the player callback whose
 * playlist and track changes the app's merged callbacks (app/callback) report.
 */
package androidx.media2.common;

import java.util.List;

public abstract class SessionPlayer {
    public abstract static class PlayerCallback {
        public void onPlaylistChanged(SessionPlayer player, List<?> list, Object metadata) {
        }

        public void onTracksChanged(SessionPlayer player, List<?> tracks) {
        }
    }
}
