/*
 * Builds the rows of a lazy list as a function object that implements (LazyListScope) -> Unit, so
 * invoking it on a scope adds items there. A variant of 0 emits the order layout, and any other
 * value emits the payment layout. Both layouts use the same sequence: a details card, an optional
 * currency row, an action row, an optional loading row, one BranchRowCard per branch and a closing
 * label. The callbacks are only forwarded to child composables.
 */
package ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworkBranch

class FuelNetworkOrderListContent(
    val currency: String?,
    val branches: List<FuelNetworkBranch>,
    val isSubmitting: Boolean,
    val onBack: () -> Unit,
    val onSubmit: () -> Unit,
    val onBranchSelected: (FuelNetworkBranch) -> Unit,
    val variant: Int,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // Only 0 picks the order layout; every other value, including negatives, falls to the
        // payment layout.
        when (variant) {
            0 -> {
                scope.item { OrderDetailsCard() }

                // The header is skipped for a null or blank currency, or one containing "Choose a
                // currency" in any letter case.
                if (!currency.isNullOrBlank() && !currency.contains("Choose a currency", ignoreCase = true)) {
                    scope.item { OrderCreateHeader(currency = currency) }
                }

                scope.item {
                    OrderBackToWalletSection(
                        onBack = onBack,
                        onSubmit = onSubmit,
                        isSubmitting = isSubmitting
                    )
                }

                // The loading row appears only when there are no branches and nothing is
                // submitting; in that case the items call below adds zero rows.
                if (branches.isEmpty() && !isSubmitting) {
                    scope.item { OrderBranchLoadingSection() }
                }

                // Rows are keyed by branch id, so ids must be unique within the list, as lazy list
                // keys require.
                scope.items(
                    count = branches.size,
                    key = { branches[it].id }
                ) { index ->
                    BranchRowCard(
                        branch = branches[index],
                        selected = false,
                        onClick = { onBranchSelected(branches[index]) }
                    )
                }

                scope.item { OrderPaymentMethod() }
            }
            else -> {
                scope.item { PaymentDetailsCard(onBack = onBack) }

                // Unlike variant 0, only a null or blank currency hides this row here.
                if (!currency.isNullOrBlank()) {
                    scope.item { PaymentCurrencyLabel(currency = currency) }
                }

                scope.item {
                    PaymentActionsRow(
                        onCancel = onSubmit,
                        isSubmitting = isSubmitting
                    )
                }

                if (branches.isEmpty() && !isSubmitting) {
                    scope.item { PaymentLoadingState() }
                }

                scope.items(
                    count = branches.size,
                    key = { branches[it].id }
                ) { index ->
                    BranchRowCard(
                        branch = branches[index],
                        selected = false,
                        onClick = { onBranchSelected(branches[index]) }
                    )
                }

                scope.item { PaymentMethodSelectionLabel() }
            }
        }
    }
}
