/*
 * Shows one reward program's points balance in a card for a lazy list item. A warning line in the
 * error colour is added only when the summary is flagged frozen. The card holds no state of its
 * own and reads only the summary it was constructed with. Any change to what it shows comes from
 * whoever supplies that summary.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.RewardProgramSummary

class RewardProgramHistoryContent(
    private val summary: RewardProgramSummary,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text("Balance", style = MaterialTheme.typography.labelMedium)
                // The balance is inserted through string templating with no added formatting, so a
                // balance of 1500 reads "1500 points".
                Text(
                    "${summary.pointsBalance} points",
                    style = MaterialTheme.typography.headlineLarge,
                    fontWeight = FontWeight.Bold,
                )
                // When isFrozen is false nothing follows the balance, and the card keeps just its
                // label and amount.
                if (summary.isFrozen) {
                    Text(
                        "Program unavailable. No points can be earned or redeemed until this Network re-enables it.",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
        }
    }
}
