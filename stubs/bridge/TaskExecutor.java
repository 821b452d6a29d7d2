package bridge;

import java.util.concurrent.ExecutorService;

/** Stand-in for the Google Mobile Ads background executor type as app/dispatch names it (GMA isn't served). */
public abstract class TaskExecutor implements ExecutorService {
}
