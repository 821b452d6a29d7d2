package app.coroutine

import sysprops.systemProp
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Whether the scheduler is enabled, read from the "kotlinx.coroutines.scheduler" system property.
 */
internal val _schedulerEnabled: Boolean = run {
    val schedulerEnabled = systemProp("kotlinx.coroutines.scheduler")
    when (schedulerEnabled) {
        // An unset or empty property, or "on", enables the scheduler. Any value other than "off"
        // throws when this is first read.
        null, "", "on" -> true
        "off" -> false
        else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$schedulerEnabled'")
    }
}

internal fun Continuation<*>.resumeUndispatched(context: CoroutineContext, value: Any?): UndispatchedCoroutine<*>? {
    if (this !is CoroutineStackFrame) return null
    // Without a ThreadContextKeys element in the context, no frames are searched and null is
    // returned.
    if (context[ThreadContextKeys] == null) return null
    var current: CoroutineStackFrame = this
    var holder: UndispatchedCoroutine<*>? = null

    // walk up the caller frames until the dispatched boundary, looking for an undispatched coroutine
    while (current !is DispatchedMarker) {
        // A frame with no caller ends the walk, and holder stays null. The starting frame itself
        // is never checked.
        current = current.callerFrame ?: break

        if (current is UndispatchedCoroutine<*>) {
            holder = current
            break
        }
    }

    // Only the first UndispatchedCoroutine reached before a DispatchedMarker is prepared and
    // returned.
    holder?.prepareContext(context, value)
    return holder
}
