package app.coroutine.lambda

import app.coroutine.Continuation
import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.k_2

/**
 * 有兩個參數的 lambda
 */
abstract class Lambda2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion),
    k_2<Any?> {
    /**
     * Fixed at 2 to match the two parameters this lambda base takes.
     */
    override val arity: Int = 2

    /**
     * 打印方法
     */
    override fun toString(): String =
        if (completion == null) {
            // Without a completion, the string comes from i0_2.a; with one, the continuation's own
            // string is used.
            i0_2.a(this)
        } else {
            super.toString()
        }
}
