/*
 * Stand-in for media2-player's MediaPlayer (media2 is not served): the minified inner types that
 * the app's merged callbacks (app/callback) name; nothing plays.
 */
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

public class MediaPlayer extends SessionPlayer {
    /** Hands a player callback its notification. */
    public interface j0_2 {
        void f(SessionPlayer.PlayerCallback callback);
    }

    /** The playlist change's notifier. */
    public class z {
        public final MediaPlayer this$0 = MediaPlayer.this;
    }

    /** The track change's notifier. */
    public class e0_2 {
        public final MediaPlayer this$0 = MediaPlayer.this;
    }
}
