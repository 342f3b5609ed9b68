package app.ui.trips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.driver.ui.DefaultItemList
import app.driver.ui.MutedTextColor
import app.driver.ui.OnboardingStep

/**
 * Shared (composer, changed) lambda: [arity] selects the row to recompose for [target].
 * For the onboarding step, [descriptionFlags] holds the zero-based step index.
 * The rows' restart lambdas (every arity but 7) are in TripComposeLambdaKinds (not built).
 */
class TripComposeLambda(val target: Any, val descriptionFlags: Int, val arity: Int) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer. Each branch casts target to the type for its arity, so a mismatched
     * target throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            7 -> {
                val step = target as OnboardingStep
                val composer = p1 as Composer
                // p2 is read only in this branch, and it must be an Int.
                val changed = p2 as Int
                // Skips only when the low two bits equal 2 (parameter unchanged) and the composer
                // allows skipping. Any other value draws the step.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content: @Composable () -> Unit = {
                    Column {
                        Text(step.description, color = Color(0xFF111827))
                        Spacer(Modifier.height(8.dp))
                        // descriptionFlags is the zero-based step index, so index 0 shows "Step 1
                        // of N".
                        Text("Step ${descriptionFlags + 1} of ${DefaultItemList.steps.size}", color = MutedTextColor)
                    }
                    }
                    (content as (Composer, Int) -> Unit)(composer, changed)
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
