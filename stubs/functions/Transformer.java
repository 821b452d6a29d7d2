package functions;

/**
 * Stand-in for the Play Services internal that app/callback/CallbackDispatcher implements as a
 * transform of a value (a pending task's run); no caller hands the dispatcher such a task.
 */
public interface Transformer {
    Object apply(Object value);
}
