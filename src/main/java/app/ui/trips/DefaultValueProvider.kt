package app.ui.trips

import androidx.compose.runtime.mutableStateOf
import app.driver.ui.DefaultItemList
import app.driver.ui.noneIndex
import app.mapui.zeroIndex
import coil.ImageLoader
import ui.discovery.initialIndex

/**
 * The mutableStateOf cases build a new state holder on every call, so two calls never share one.
 */
class DefaultValueProvider(
    @JvmField val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                // field reads in these cases are kept only for their side effect
                AppConstants.defaultIndex
                Unit
            }
            1 -> ImageLoader.Builder.a()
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
                DefaultItemList.items
                Unit
            }
            9 -> {
                initialIndex
                Unit
            }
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
