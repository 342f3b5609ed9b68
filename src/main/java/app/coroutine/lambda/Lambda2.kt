@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * 有兩個參數的 lambda
 */
abstract class Lambda2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion),
    FunctionBase<Any?> {
    /**
     * Fixed at 2 to match the two parameters this lambda base takes.
     */
    override val arity: Int = 2

    /**
     * 打印方法
     */
    override fun toString(): String =
        if (completion == null) {
            // Without a completion, the string comes from Reflection; with one, the continuation's own
            // string is used.
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
}
