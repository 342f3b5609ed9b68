package app.ui.trips

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.profile.ProfileButtonLabels
import app.ui.nodes.ComposeLambda3
import com.ralvevio.driverapp.domain.model.ProviderVoucher

/**
 * ComposeLambda2's kinds 0 and 2, moved out of the built class: kind 0's label
 * (ProfileLambdas.profileSaveLambda, built by ComposableLambdaBuilder kind 17) and kind 2's label
 * and click (ProfileButtonLabels.textButtonLabel, app.ui.nodes.ComposeLambda3) exist nowhere, and
 * nothing in the tree builds these kinds.
 */
class ComposeLambda2Kinds(private val kind: kotlin.Int, private val first: kotlin.Any?, private val second: kotlin.Any?) {
  @Composable
  operator fun invoke() {
    when(this.kind) {
      0 -> {
        // Trips: action button, shown only while the text is not blank
        val onAction = this.first as (ProviderVoucher) -> Unit
        val textState = this.second as MutableState<String>
        // Whitespace-only text hides the button, and reading the state makes it reappear as the
        // text changes.
        if (textState.value.isNotBlank()) {
          // Keyed only on onAction, so the handler is rebuilt when the callback changes but not
          // when a different textState arrives.
          val onClick = remember(onAction) { FieldClickAction(0, textState, onAction) }
          TextButton(onClick = onClick, content = ProfileLambdas.profileSaveLambda)
        }
      }
      2 -> {
        // Profile: text button
        val action = this.first as () -> Unit
        val state = this.second as MutableState<String>
        // Rebuilt only when action changes, not when state does.
        val onClick = remember(action) { ComposeLambda3(action, state, 10) }
        TextButton(onClick = onClick, content = ProfileButtonLabels.textButtonLabel)
      }
    }
  }
}
