package ui.discovery

import androidx.compose.runtime.MutableState

/** A tap on the listing's image strip selects the image at index. */
class SelectImageAction(private val index: Int, private val selectedIndex: MutableState<*>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (selectedIndex as MutableState<Int>).value = index
    }
}
