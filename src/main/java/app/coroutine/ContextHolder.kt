/*
 * Interface for anything that exposes a coroutine context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface ContextHolder {
    val coroutineContext: CoroutineContext
}
