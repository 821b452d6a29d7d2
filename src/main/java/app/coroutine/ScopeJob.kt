/*
 * Job for scoped coroutines, created active and attached to the given parent during construction.
 * Its isSupervisor value is computed once, by walking up the parent chain.
 */
package app.coroutine

internal open class ScopeJob(parent: Job?) : JobSupport(true), ScopeMarker {
    /**
     * True if some ancestor reached through ChildHandleNode links is a supervisor; false once the
     * walk meets a null or non-JobSupport parent.
     */
    override val isSupervisor: Boolean = run {
        var current: Job? = parent
        var supervisor = true
        while (true) {
            val parentJob = current as? JobSupport
            if (parentJob == null) {
                supervisor = false
                break
            }
            if (parentJob.isSupervisor) break
            // continue with the job that owns the parent's child handle
            current = (parentJob.parentHandle as? ChildHandleNode)?.job
        }
        supervisor
    }

    init {
        initParentJob(parent)
    }

    override val isScopedCoroutine: Boolean get() = true
}
