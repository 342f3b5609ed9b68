package app.util

import kotlin.jvm.internal.Lambda

/**
 * A no-argument function that always returns null.
 */
object NullSupplier : Lambda<Any?>(0), () -> Any? {
    /**
     * Arity 0 given to Lambda matches this parameterless invoke, which always returns null.
     */
    override fun invoke(): Any? {
        return null
    }
}
