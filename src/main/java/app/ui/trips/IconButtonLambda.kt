/*
 * Draws one toolbar control chosen by kind: an IconButton wired to onClick whose icon content
 * comes from the shared singletons of the screen the kind names, or a clickable text label for
 * kind 9.
 */
package app.ui.trips

import androidx.compose.foundation.clickable
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.melvolin.FuelOrderDetailScreenSingletons
import app.ui.ops.RoutesScreenSingletons
import app.ui.ops.accentColor

class IconButtonLambda(
    val kind: Int,
    val onClick: () -> Unit,
) : (Any?, Any?) -> Any? {
    /**
     * Both parameters are ignored; only kind and onClick decide the output, and the result is
     * always Unit.
     */
    @Composable
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 8 each map to one screen's icon content; 10 and any other value fall through
        // to the routes icon.
        when (kind) {
            0 -> IconButton(onClick = onClick, content = AddExpenseScreenSingletons.iconContent)
            1 -> IconButton(onClick = onClick, content = CreateTripScreenSingletons.iconContent)
            2 -> IconButton(onClick = onClick, content = FundsReconciliationScreenSingletons.iconContent)
            3 -> IconButton(onClick = onClick, content = SignaturePadScreenSingletons.iconContent)
            4 -> IconButton(onClick = onClick, content = TripDetailScreenSingletons.iconContent)
            5 -> IconButton(onClick = onClick, content = UpdateStatusScreenSingletons.iconContent)
            6 -> IconButton(onClick = onClick, content = UploadDocumentScreenSingletons.iconContent)
            7 -> IconButton(onClick = onClick, content = UploadPodScreenSingletons.iconContent)
            8 -> IconButton(onClick = onClick, content = FuelOrderDetailScreenSingletons.iconContent)
            // Kind 9 has no button; the click goes through the clickable modifier on the small
            // accent-colored Pick label.
            9 -> Text(
                text = "Pick",
                color = accentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clickable(onClick = onClick)
            )
            else -> IconButton(onClick = onClick, content = RoutesScreenSingletons.iconContent)
        }
        return Unit
    }
}
