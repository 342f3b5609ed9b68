package app.ui.trips

import androidx.compose.runtime.mutableStateOf
import app.driver.ui.DefaultItemList
import app.driver.ui.noneIndex
import app.mapui.zeroIndex

/**
 * The mutableStateOf cases build a new state holder on every call, so two calls never share one.
 */
class DefaultValueProvider(
    @JvmField val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            // field reads in these cases are kept only for their side effect (loading the class that
            // holds the field); kinds 0, 1 and 9 read fields of classes the build no longer has
            0, 1 -> Unit
            2 -> Unit
            3 -> mutableStateOf(0)
            4 -> mutableStateOf<Any?>(null)
            5 -> mutableStateOf(false)
            6 -> Unit
            7 -> {
                noneIndex
                Unit
            }
            8 -> {
                DefaultItemList.steps
                Unit
            }
            9 -> Unit
            10 -> {
                zeroIndex
                Unit
            }
            // Cases 11 to 16 share an empty-string start, and any caseIndex above 16 or below 0
            // yields a false flag.
            11, 12, 13, 14, 15, 16 -> mutableStateOf("")
            else -> mutableStateOf(false)
        }
}
