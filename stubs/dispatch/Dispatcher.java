package dispatch;

/**
 * Stand-in for media2-exoplayer's internal EventDispatcher (renamed dispatch.Dispatcher in the
 * decompiled copies; media2-exoplayer isn't served): an event handed to each listener.
 */
public class Dispatcher {
    public interface Event {
        void dispatch(Object listener);
    }
}
