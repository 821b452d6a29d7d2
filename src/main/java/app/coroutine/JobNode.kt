/*
 * Base for nodes a job holds as its state or in its node list. Disposing unlinks the node from the
 * list, or resets the job to EmptyActive when the node alone is the state.
 */
package app.coroutine

internal abstract class JobNode : LinkedNode(), DisposableHandle, Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() {
        val job = job
        // Retries because the compare-and-set can lose to a concurrent state change; a different
        // node or a completed state ends the loop with nothing removed.
        while (true) {
            val state = job.state
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) remove()
                return
            }
            if (state !== this) return
            // this node is the job's only state: reset it to the empty active state
            if (JobSupport.stateUpdater.compareAndSet(job, state, EmptyActive)) return
        }
    }
    lateinit var job: JobSupport
    override fun toString(): String = "${this::class.java.simpleName}@${HexHash.of(this)}[job@${HexHash.of(job)}]"
}
