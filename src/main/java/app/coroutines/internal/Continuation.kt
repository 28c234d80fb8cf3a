/*
 * Coroutine continuation that holds its own context, lazily wraps itself with the context's
 * ContinuationInterceptor, caches that wrapper, and on release detaches it and resets the cache to
 * a marker.
 */
package app.coroutines.internal

import De.k
import De.y_2
import Ie.a_2
import Ie.h_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class Continuation(
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuation(completion) {
    /**
     * Takes the context from the completion, so a null completion leaves no context.
     */
    constructor(completion: kotlin.coroutines.Continuation<Any?>?) : this(
        completion,
        completion?.context
    )

    /**
     * Throws if no context was given or inherited.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: kotlin.coroutines.Continuation<Any?>? = null

    /**
     * The first call builds and stores the wrapper, or itself when there is no interceptor; later
     * calls return the stored value.
     */
    fun intercepted(): kotlin.coroutines.Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.let { h_2(it as y_2, this) }
                ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing to detach when no wrapper was built or it is this object.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as h_2<*>
            // Wait until no reusable continuation is claimed, then detach it
            while (h_2.o0.get(dispatched) === a_2.d) {
            }
            (h_2.o0.get(dispatched) as? k<*>)?.k()
        }
        this.intercepted = Marker.UNDEFINED
    }
}
