/*
 * Builds the rewards screen as lazy list items from one RewardsUiState plus caller-owned mutable
 * states and callbacks. Items are appended in a fixed order: hero card, optional loading, error
 * and info banners, the program list, the wallet block, and a History button that is always last.
 * The same pinState holder is passed to both the PIN setup card and the catalog section, so text
 * typed in one is the value the other reads. Nothing is stored here, and each invoke rebuilds
 * every item from the fields.
 */
package app.rewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.ralvevio.driverapp.domain.model.RewardProgramSummary
import app.base.RedeemAction

class RewardsLazyContent(
    private val uiState: RewardsUiState,
    private val onItemClick: (String) -> Unit,
    private val pinState: MutableState<String>,
    private val confirmPinState: MutableState<String>,
    private val onPinSubmit: (String, String) -> Unit,
    private val balanceVisible: MutableState<Boolean>,
    private val redeemInProgress: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val selectedProgram: MutableState<RewardProgramSummary?>,
    private val onRedeem: RedeemAction,
    private val selectedReward: MutableState<RewardCatalogItem?>,
    private val onRedeemClick: () -> Unit,
    private val onHistoryClick: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item call appends one entry, so the order of the calls below is the on-screen
     * order.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { HeroCard() }
        val state = uiState
        // Loading does not hide anything else, so banners, programs and wallet items still follow
        // the loading card.
        if (state.loading) {
            scope.item { PremiumLoadingCard() }
        }
        // Error and message are independent. When both are set, the error banner comes first.
        state.error?.let { message ->
            scope.item { ProgramMessageBanner(message, isError = true) }
        }
        state.message?.let { message ->
            scope.item { ProgramMessageBanner(message, isError = false) }
        }
        // The heading is emitted only when there is at least one program, so an empty list shows
        // neither heading nor cards.
        if (state.programs.isNotEmpty()) {
            scope.item {
                Text(
                    "Your reward programs",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
            // Items are addressed by index into state.programs. contentType maps each index to
            // that program's fuelNetworkId, so programs on networks n1 and n2 count as two content
            // types.
            scope.items(
                count = state.programs.size,
                contentType = { program -> state.programs[program].fuelNetworkId },
            ) { programIndex ->
                ProgramCard(
                    summary = state.programs[programIndex],
                    onSelect = onItemClick,
                )
            }
        }
        val walletState = state.wallet
        // Without a wallet, the balance, PIN setup and catalog items are all skipped, and History
        // follows the programs directly.
        if (walletState != null) {
            scope.item { PremiumBalanceCard(walletState) }
            // The setup card appears only when the wallet has no PIN. Its invoke receives the
            // item's LazyItemScope, so it composes in place as this item's content.
            if (!walletState.hasPin) {
                scope.item {
                    PinSetupCardContent(
                        pinState = pinState,
                        confirmPinState = confirmPinState,
                        onSubmitPin = onPinSubmit,
                        uiState = state,
                    ).invoke(this)
                }
            }
            scope.item {
                RewardCatalogSection(
                    expanded = expanded,
                    selectedProgram = selectedProgram,
                    pinState = pinState,
                    uiState = state,
                    onRedeem = onRedeem,
                    onRedeemClick = onRedeemClick,
                )
            }
        }
        // History is disabled while a submit is in progress, the same rule the PIN button follows.
        scope.item {
            OutlinedButton(
                onClick = onHistoryClick,
                enabled = !state.submitting,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("History")
            }
        }
    }
}
