package app.ui.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.rewards.RewardsUiState

/** The rewards Redeem button's label (kind 26, the only kind built): it tells while a transfer runs. */
class ComposeSectionLambda(
    private val uiState: RewardsUiState,
    private val kind: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(if (uiState.submitting) "Redeeming…" else "Redeem")
    }
}
