package ads.bridge;

import java.util.concurrent.Executor;

/** Stand-in for a Google Mobile Ads internal task runner as the decompiled copies name it (GMA isn't served). */
public class TaskRunner {
    public Executor executor = Runnable::run;
}
