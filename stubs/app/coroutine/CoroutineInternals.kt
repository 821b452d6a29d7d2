// Stand-in for the kotlinx.coroutines internals (JobSupport, its nodes and markers) that the copies in
// src/main/java/app/coroutine name. kotlinx.coroutines keeps these internal, so they cannot be served;
// only the members those copies call are here.
package app.coroutine

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

internal object HexHash {
    fun of(any: Any): String = Integer.toHexString(System.identityHashCode(any))
}

internal object Unconfined : Dispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
}

interface ChildJob

interface ChildHandle

interface DisposableHandle {
    fun dispose()
}

internal abstract class LinkedNode : (Throwable?) -> Unit {
    open fun remove(): Boolean = false
}

internal interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

internal class NodeList

internal object EmptyActive : Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
}

internal interface ScopeMarker

/**
 * Here active is ignored and state always starts as EmptyActive, while kotlinx.coroutines starts
 * an inactive job as new; a null parent also leaves parentHandle null, not a non-disposable
 * handle.
 */
internal open class JobSupport(active: Boolean) : ChildJob {
    @Volatile
    @JvmField
    var state: Any? = EmptyActive

    var parentHandle: ChildHandle? = null

    open val isSupervisor: Boolean get() = false

    open val isScopedCoroutine: Boolean get() = false

    fun initParentJob(parent: Job?) {
        parentHandle = parent?.attachChild(this)
    }

    companion object {
        val stateUpdater: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
    }
}

internal class ChildHandleNode(val job: Job?) : ChildHandle

internal interface DispatchedMarker

internal open class UndispatchedCoroutine<T> {
    fun prepareContext(context: CoroutineContext, value: Any?) {}
}

internal object ThreadContextKeys : CoroutineContext.Element, CoroutineContext.Key<ThreadContextKeys> {
    override val key: CoroutineContext.Key<*> get() = this
}
