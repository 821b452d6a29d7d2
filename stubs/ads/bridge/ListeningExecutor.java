package ads.bridge;

import java.util.concurrent.Executor;

/** Stand-in for the shaded Guava ListeningExecutorService type as the decompiled copies name it. */
public interface ListeningExecutor extends Executor {
}
