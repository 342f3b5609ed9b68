/*
 * Serializable holder of two values, printed as (first, second).
 */
package app.result

import java.io.Serializable

data class Pair(val first: Any?, val second: Any?) : Serializable {
    override fun toString(): String {
        return "($first, $second)"
    }
}
