/*
 * Wraps any value as a result, where a Failure value marks an error; toString and the static
 * helpers tell the two cases apart by checking for Failure.
 */
package app.result

import java.io.Serializable

data class Result(val value: Any?) : Serializable {
    override fun toString(): String {
        // The local copy lets the smart cast to Failure apply.
        val value = this.value
        if (value is Failure) {
            return value.toString()
        }
        return "Success($value)"
    }

    companion object {
        /** Returns the wrapped exception when [value] is a [Failure], else null. */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? {
            if (value is Failure) {
                return value.exception
            }
            return null
        }

        @JvmStatic
        fun isFailure(value: Serializable?): Boolean {
            return value is Failure
        }
    }
}
