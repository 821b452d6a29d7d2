/*
 * Job element kept in a coroutine context under Key. It can be started, cancelled with a cause,
 * given children and completion handlers, and each handler registration returns a disposable
 * handle.
 */
package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface Job : CoroutineContext.Element {
    /**
     * Key for [Job] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<Job>

    public fun cancel(cause: CancellationException?)

    public val isActive: Boolean

    public fun getCancellationException(): CancellationException

    public fun attachChild(child: ChildJob): ChildHandle

    public fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (Throwable?) -> Unit
    ): DisposableHandle

    public fun start(): Boolean
}
