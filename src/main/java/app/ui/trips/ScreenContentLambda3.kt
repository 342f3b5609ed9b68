/*
 * Renders one of nine composable bodies chosen by caseIndex, and every body reads the one
 * MutableState given at construction. Cases 0 to 2 pick a button label by whether a String value
 * is blank, case 3 picks a heart icon and its description from a Boolean, and cases 4, 5 and 7
 * pass the state and remembered handlers to a search card, an empty-state view and a text field.
 * The caller must pair each index with a state of the matching value type, because every case
 * casts state.value without a check.
 */
package app.ui.trips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.ui.DriverInputFieldColors
import app.profile.MessageCard
import app.ui.ops.ComposableSingletonsRouteA
import app.ui.ops.surfaceColor
import app.ui.screens.StateSetterAction
import styling.roundedBackground
import ui.discovery.merchantEmptyState
import ui.discovery.merchantSearchCard

class ScreenContentLambda3(
    @JvmField val caseIndex: Int,
    @JvmField val state: MutableState<*>,
) : Function3<Any, Any, Any, Any> {
    /**
     * The three arguments are never read; each branch ends in Unit, so the result is always Unit.
     */
    override fun invoke(
        scope: Any,
        composer: Any,
        changed: Any,
    ): Any =
        when (caseIndex) {
            // Blank means empty or whitespace only, so a value of "  " still shows the attach
            // prompt rather than the change label.
            0 -> {
                Text(
                    text =
                        if ((state.value as String).isBlank()) {
                            "Attach Receipt Photo (optional)"
                        } else {
                            "Change Receipt Photo"
                        },
                )
                Unit
            }

            1 -> {
                Text(
                    text =
                        if ((state.value as String).isBlank()) {
                            "Select File (Image or PDF)"
                        } else {
                            "Change File"
                        },
                )
                Unit
            }

            2 -> {
                Text(
                    text =
                        if ((state.value as String).isBlank()) {
                            "Select Photo"
                        } else {
                            "Change Photo"
                        },
                )
                Unit
            }

            // The value is cast to Boolean twice; if it is true, both the filled icon and "Saved"
            // are shown together.
            3 -> {
                Icon(
                    imageVector =
                        if (state.value as Boolean) {
                            Icons.Default.Favorite
                        } else {
                            Icons.Outlined.FavoriteBorder
                        },
                    contentDescription =
                        if (state.value as Boolean) {
                            "Saved"
                        } else {
                            "Save"
                        },
                    modifier = Modifier.size(20.dp),
                )
                Unit
            }

            // remember keeps the first handler instances across recompositions, so the handlers
            // stay bound to the state object captured on first composition.
            4 -> {
                merchantSearchCard(
                    query = state.value as String,
                    onQueryChange = remember { StateSetterAction(12, state) },
                    onSearch = remember { ComposeActionBinding(12, state) },
                )
                Unit
            }

            // noResults is true only for a non-blank query; an empty query gives false.
            5 -> {
                merchantEmptyState(
                    noResults = !(state.value as String).isBlank(),
                    onClearSearch = remember { ComposeActionBinding(13, state) },
                )
                Unit
            }

            // Unlike the String casts above, a null value is accepted here and shown as empty
            // text.
            6 -> {
                Text(
                    text = (state.value as String?) ?: "",
                    color = surfaceColor,
                    fontSize = 13.sp,
                    modifier =
                        roundedBackground(8, Modifier.fillMaxWidth(), Color(0xFFFEE2E2))
                            .padding(10.dp),
                )
                Unit
            }

            // The setter is remembered with state as its key, so passing a different state object
            // creates a new setter instead of reusing the old one.
            7 -> {
                OutlinedTextField(
                    value = state.value as String,
                    onValueChange = remember(state) { StateSetterAction(23, state) },
                    label = ComposableSingletonsRouteA.lambdaB,
                    placeholder = ComposableSingletonsRouteA.lambdaC,
                    singleLine = true,
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    colors = DriverInputFieldColors.driverOutlinedFieldColors(),
                )
                Unit
            }

            else -> {
                // Any index outside 0 to 7 lands here, and a null value is shown as an empty
                // message.
                MessageCard(
                    message = (state.value as String?) ?: "",
                    success = true,
                )
                Unit
            }
        }
}
