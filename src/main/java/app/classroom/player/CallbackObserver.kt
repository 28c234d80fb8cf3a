/*
 * Wraps a lambda as an androidx.lifecycle Observer and passes each changed value to it. Equality
 * and hashing come from the wrapped lambda, so two wrappers around the same lambda compare equal.
 */
package app.classroom.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(private val callback: (T) -> Unit, private val caseIndex: Int) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter &&
                callback == other.functionDelegate)
    }

    override fun hashCode(): Int = callback.hashCode()
}
