/*
 * Base class for coroutine dispatchers, stored in a context under the ContinuationInterceptor key.
 * It wraps each continuation in a DispatchedContinuation and releases it later. Subclasses supply
 * dispatch, which runs a Runnable for a given context.
 */
package app.coroutine

import runtime.DispatchedContinuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class Dispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, Dispatcher>(
        ContinuationInterceptor,
        { it as? Dispatcher }
    )

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Every dispatcher except Unconfined reports that dispatch is needed.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined

    public override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * Expects only continuations made by interceptContinuation above; any other type throws
     * ClassCastException.
     */
    public override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).releaseIntended()
    }

    /**
     * Both supertypes declare get and minusKey, so an explicit choice is required; the interceptor
     * versions handle the polymorphic key.
     */
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<ContinuationInterceptor>.get(key)

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<ContinuationInterceptor>.minusKey(key)

    public override fun toString(): String =
        "${javaClass.simpleName}@${HexHash.of(this)}"
}
