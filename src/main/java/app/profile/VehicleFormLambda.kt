/*
 * Draws the vehicle part of a profile form as a Function3 that is called like a composable lambda.
 * An instance with kind 0 draws a FormSection titled "Vehicle Information". For that section's
 * content it makes a second instance with kind 1 that shares the same three MutableStates, and
 * that instance draws the text fields. Each field shows its state's current value and gets a
 * FieldChangeHandler built from an index from 0 to 2 and that field's state.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.Spacers

/**
 * p1 is never read, p2 must be a Composer and p3 an Int, or the casts at the end of invoke throw
 * ClassCastException.
 */
class VehicleFormLambda(
    val vehicleTypeState: MutableState<String>,
    val registrationState: MutableState<String>,
    val licenseState: MutableState<String>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // kind 0 draws the section wrapper, any other kind draws the section's fields
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The when-block is built as a composable lambda and run at the end with the Composer and
        // Int taken from p2 and p3.
        val content: @Composable () -> Unit = {
            when (this.kind) {
                0 -> {
                    // The nested instance gets this scope as p1, the current composer as p2 and 0
                    // as p3, which fits the casts in invoke.
                    FormSection(
                        title = "Vehicle Information",
                        content = { VehicleFormLambda(vehicleTypeState, registrationState, licenseState, 1)(this, currentComposer, 0) },
                    )
                }
                else -> {
                    ProfileTextField(
                        value = vehicleTypeState.value,
                        onValueChange = FieldChangeHandler(0, vehicleTypeState),
                        label = "Vehicle Type & Description",
                        placeholder = "e.g., White Volvo Truck",
                    )
                    // A spacer of height 12F separates the type field from the row below it,
                    // matching the row's own 12.dp gap.
                    Spacers.verticalSpacer(
                        height = 12F,
                        modifier = Modifier
                    )
                    // Both fields take weight 1f, so once the 12.dp gap is taken out they split
                    // the row's width equally.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                        content = {
                            ProfileTextField(
                                value = registrationState.value,
                                onValueChange = FieldChangeHandler(1, registrationState),
                                label = "Vehicle Registration",
                                placeholder = "e.g., ABC123GP",
                                modifier = Modifier.weight(1f)
                            )
                            ProfileTextField(
                                value = licenseState.value,
                                onValueChange = FieldChangeHandler(2, licenseState),
                                label = "License Number",
                                modifier = Modifier.weight(1f)
                            )
                        }
                    )
                }
            }
        }
        (content as ComposableLambda).invoke(p2 as Composer, p3 as Int)
        // All drawing goes through the composer, so Unit is the only value handed back.
        return Unit
    }
}
