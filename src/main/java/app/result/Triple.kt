/*
 * Serializable holder of three values, printed as (first, second, third).
 */
package app.result

import java.io.Serializable

data class Triple(val first: Any?, val second: Any?, val third: Any?) : Serializable {
    override fun toString(): String {
        return "($first, $second, $third)"
    }
}
