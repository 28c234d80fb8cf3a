/*
 * Suspend lambda built on Continuation with an arity; toString gives lambda text without a
 * completion and continuation text with one.
 */
package app.coroutines.internal

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    override val arity: Int,
    completion: kotlin.coroutines.Continuation<Any?>?
) : Continuation(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
