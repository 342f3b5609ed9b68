/*
 * Renders one trips-list entry chosen by caseIndex. Indexes 0 to 4 draw a click-handling button
 * whose label comes from ButtonLabelLambda. Every other index draws a full-width card with a text
 * message. The untyped obj holds the click callback for the button cases and a nullable string for
 * the message case. Callers must pair each index with a value of the matching type, or the
 * unchecked cast fails during composition.
 */
package app.ui.trips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.discovery.buttonColor
import ui.discovery.colorBrand

/**
 * List item content selected by [caseIndex]: action buttons that are disabled while
 * [flag] is set, or the empty trips message.
 */
class ListItemLambda(private val caseIndex: Int, private val flag: Boolean, private val obj: Any?) {

    /**
     * Secondary constructor for the button cases. It stores onClick as obj, so an index outside 0
     * to 4 would try to cast the function to String? and fail.
     */
    constructor(caseIndex: Int, onClick: () -> Unit, flag: Boolean) : this(caseIndex, flag, onClick)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        when (this.caseIndex) {
            0 -> {
                val onClick = obj as () -> Unit
                OutlinedButton(onClick = onClick, enabled = !flag) {
                    // The flag and a per-case number go to ButtonLabelLambda, which draws the
                    // label inside the button's RowScope.
                    ButtonLabelLambda(flag, 4)(this)
                }
            }
            1 -> {
                val onClick = obj as () -> Unit
                // Cases 1 and 2 differ only in container colour and label number. Both fill the
                // width, round their corners by 10dp and use white content.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !flag,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorBrand, contentColor = Color.White)
                ) {
                    ButtonLabelLambda(flag, 12)(this)
                }
            }
            2 -> {
                val onClick = obj as () -> Unit
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !flag,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = buttonColor, contentColor = Color.White)
                ) {
                    ButtonLabelLambda(flag, 13)(this)
                }
            }
            3 -> {
                val onClick = obj as () -> Unit
                OutlinedButton(onClick = onClick, enabled = !flag) {
                    ButtonLabelLambda(flag, 19)(this)
                }
            }
            4 -> {
                val onClick = obj as () -> Unit
                OutlinedButton(onClick = onClick, enabled = !flag) {
                    ButtonLabelLambda(flag, 20)(this)
                }
            }
            else -> {
                // A null obj is allowed here and gives the generic message.
                val str = obj as String?
                val emptyMessage = if (flag) {
                    "You have no trips yet. Use the + button to create your first trip."
                } else {
                    // With flag false the string picks the text. For example, obj "independent"
                    // gives the dispatcher message, while null or any unknown string gives the
                    // plain sentence.
                    when (str) {
                        "company_linked" -> "You have no trips yet. Trips will appear here once assigned by your company."
                        "independent" -> "You have no trips yet. Contact your dispatcher to create a trip."
                        else -> "You have no trips yet."
                    }
                }
                Card(modifier = Modifier.fillMaxWidth()) {
                    TextItemContent(emptyMessage, 2)(this)
                }
            }
        }
    }
}
