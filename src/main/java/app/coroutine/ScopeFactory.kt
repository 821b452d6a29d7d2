package app.coroutine

import runtime.ScopeContext
import kotlin.coroutines.CoroutineContext

/**
 * Creates a [ContextHolder] whose context always contains a [Job].
 */
internal object ScopeFactory {
    fun createScope(context: CoroutineContext): ContextHolder {
        // An existing Job is kept, and a new one is added only when none is present.
        val jobContext = if (context[Job] != null) {
            context
        } else {
            context + kotlinx.coroutines.Job()
        }

        return ScopeContext(jobContext)
    }
}
