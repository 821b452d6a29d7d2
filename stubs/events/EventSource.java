package events;

/** Stand-in for a Google Mobile Ads internal event source as app/dispatch names it (GMA isn't served). */
public class EventSource {
    public interface Listener {
        void onEvent(EventSource source);
    }
}
