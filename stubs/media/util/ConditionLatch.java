package media.util;

/** Stand-in for media2-exoplayer's internal ConditionVariable, renamed media.util.ConditionLatch: open is its state. */
public class ConditionLatch {
    public boolean open;
}
