/*
 * Suspend lambda base with a fixed arity whose text form depends on whether it has a completion.
 */
package app.coroutines.internal

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityCompletionLambda(
    final override val arity: Int,
    completion: kotlin.coroutines.Continuation<Any?>?
) : CompletionLambdaBase(completion), FunctionBase<Any?> {
    /**
     * No completion renders lambda text; otherwise continuation text.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
