package pool;

import java.util.concurrent.TimeUnit;

import scheduling.TaskRunner;

/**
 * Stand-in for OkHttp 4's ConnectionPool as src/main/java/app/media/Holder builds it (the OkHttp copy
 * bundled in the ad SDK; OkHttp 4's constructor taking a TaskRunner is internal).
 */
public class ConnectionPool {
    /**
     * Ignores its arguments and pools nothing, unlike OkHttp's, which keeps idle connections.
     */
    public ConnectionPool(TaskRunner taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
    }
}
