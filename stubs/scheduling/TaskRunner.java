package scheduling;

/**
 * Stand-in for OkHttp 4's internal TaskRunner as src/main/java/app/media/Holder names it: the shared
 * instance.
 */
public class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();
}
