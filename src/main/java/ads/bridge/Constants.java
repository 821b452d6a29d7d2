/*
 * Holds a single static TaskExecutor, built with argument 1 when the class loads.
 */
package ads.bridge;

public final class Constants {
	public static final TaskExecutor executor = new TaskExecutor(1);
}
