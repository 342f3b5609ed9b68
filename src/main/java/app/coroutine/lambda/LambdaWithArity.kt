@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * 傳遞 lambda arity
 *
 * @param arity 引數數量
 */
abstract class LambdaWithArity(
    override val arity: Int,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion),
    FunctionBase<Any?> {

    /**
     * 列印當前 lambda
     */
    override fun toString(): String =
        if (completion == null) {
            // Without a completion, Reflection renders it; otherwise the continuation's string is
            // used.
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
}
