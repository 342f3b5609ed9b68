/*
 * Serializable wrapper around a Throwable, printed as Failure(exception).
 */
package app.result

import java.io.Serializable

data class Failure(val exception: Throwable) : Serializable {
    override fun toString(): String {
        return "Failure($exception)"
    }
}
