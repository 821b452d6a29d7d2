// Stand-in for kotlinx.coroutines' internal DispatchedContinuation and ContextScope, named as
// src/main/java/app/coroutine calls them.
package runtime

import app.coroutine.ContextHolder
import app.coroutine.Dispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DispatchedContinuation<T>(val dispatcher: Dispatcher, val continuation: Continuation<T>) :
    Continuation<T> by continuation {
    fun releaseIntended() {}
}

class ScopeContext(override val coroutineContext: CoroutineContext) : ContextHolder
