/*
 * Renders the profile screen's account-actions block as a Function3 that Compose calls with a
 * composer and a change mask. An instance with index 0 emits a FormSection titled "Account
 * Actions" whose content is a second instance with index 1. That nested instance takes the else
 * branch and emits three full-width outlined buttons separated by 8 dp spacers. Both click
 * callbacks and the boolean state pass unchanged from the outer instance to the inner one.
 */
package app.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ops.StateToggleAction

/**
 * The profile screen's "Account Actions" section. Index 0 emits the
 * section itself; any other index emits its three outlined buttons.
 */
class AccountActionsLambda(
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val state: MutableState<Boolean>,
    val index: Int
) : Function3<Any, Composer, Int, Unit> {
    /**
     * p1 is never read; only p2 and p3 are forwarded to the content lambda's invoke, so the index
     * branch alone decides what is emitted.
     */
    override fun invoke(
        p1: Any,
        p2: Composer,
        p3: Int
    ) {
        val content: @Composable () -> Unit = {
            when (index) {
                0 -> {
                    FormSection(
                        "Account Actions",
                        {
                            // The section body is a new instance with index 1, so any non-zero
                            // value would reach the button branch. The integer is the key under
                            // which the composable lambda is remembered, so it must stay stable
                            // across recompositions.
                            rememberComposableLambda(
                                -902690475,
                                true,
                                AccountActionsLambda(onPrimaryClick, onSecondaryClick, state, 1)
                            ).invoke(this, currentComposer, 0)
                        }
                    )
                }
                else -> {
                    OutlinedButton(
                        onClick = onPrimaryClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        content = ProfileLambdas.primaryLabel
                    )

                    Spacer(Modifier.height(8.dp))

                    // Click action bound to [state], created once per composition.
                    val stateAction = remember {
                        // remember without keys keeps the StateToggleAction built on first
                        // composition. Later recompositions reuse it, and it stays bound to the
                        // state object that was passed at that time.
                        StateToggleAction(8, state)
                    }
                    OutlinedButton(
                        onClick = { stateAction() },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(0xFFB91C1C)
                        ),
                        content = ProfileLambdas.secondaryLabel
                    )

                    Spacer(Modifier.height(8.dp))

                    // The third button calls onSecondaryClick, so the constructor's second
                    // callback drives the last button. The middle button goes through stateAction
                    // instead.
                    OutlinedButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(0xFFEF4444)
                        ),
                        content = ProfileLambdas.tertiaryLabel,
                    )
                }
            }
        }
        (content as ComposableLambda).invoke(p2, p3)
    }
}
