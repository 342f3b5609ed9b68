package app.coroutine.lambda

import app.coroutine.Continuation
import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.k_2

/**
 * 傳遞 lambda arity
 *
 * @param arity 引數數量
 */
abstract class LambdaWithArity(
    override val arity: Int,
    completion: Continuation<Any?>?
) :
    BaseContinuation(completion),
    k_2<Any?> {

    /**
     * 列印當前 lambda
     */
    override fun toString(): String =
        if (completion == null) {
            // Without a completion, i0_2.a renders it; otherwise the continuation's string is
            // used.
            i0_2.a(this)
        } else {
            super.toString()
        }
}
