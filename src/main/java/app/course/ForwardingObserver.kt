/*
 * Wraps a function as a LiveData Observer and forwards each value to it.
 */
package app.course

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ForwardingObserver(
    private val kind: Int,
    private val delegate: Any,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return delegate as Function<*>
    }

    /**
     * Equality and hash follow the wrapped function, so a separate wrapper around the same
     * function matches when an observer is removed.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (delegate as Function1<Any?, Unit>)(value)
    }
}
