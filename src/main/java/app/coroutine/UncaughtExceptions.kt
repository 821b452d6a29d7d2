/*
 * Routes a coroutine exception that was not handled. Each service-loaded CoroutineExceptionHandler
 * sees it first, and then the current thread's uncaught-exception handler always receives it.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

/**
 * Loaded once, with the interface's class loader; when the list is empty, only the thread handler
 * runs.
 */
private val handlers: List<CoroutineExceptionHandler> = ServiceLoader.load(
    CoroutineExceptionHandler::class.java,
    CoroutineExceptionHandler::class.java.classLoader
).iterator().asSequence().toList()

internal fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
    // service-loaded handlers first, then the current thread's handler
    for (handler in handlers) {
        // A failing handler does not stop the loop. Its throwable goes to the thread handler,
        // wrapped with the original exception as suppressed unless both are the same object.
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(
                currentThread,
                if (exception === t) exception else RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    t
                ).apply {
                    addSuppressed(exception)
                }
            )
        }
    }

    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}
