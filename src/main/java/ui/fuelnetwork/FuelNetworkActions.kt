/*
 * Turns user taps in several screens into validated submissions, using one class of type () ->
 * Unit whose constructor overload fixes the behaviour. Each constructor stores a kind code plus
 * five captured values: Compose state holders, a view model, callbacks, a list or a plain string.
 * When invoke runs, it casts those captures back to the types that kind's constructor accepted. It
 * then reads the current state, checks the input, and either returns silently, writes an error or
 * a new value into state, or passes a trimmed payload to a callback or to
 * ProviderWalletViewModel.submit.
 */
package ui.fuelnetwork

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.ralvevio.driverapp.domain.model.ProviderFuelListing
import app.obsato.ProviderWalletViewModel
import app.ui.ops.CartOrderGroup
import app.ui.ops.RouteSheetValue
import app.ui.ops.RouteStopUi

/**
 * Several click handlers sharing one class; [kind] selects which one [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class FuelNetworkActions : () -> Unit {
    /**
     * Set only by the constructors: 4, 2, 1, 3 and 0 in the order they are declared. Kind 4 has no
     * branch of its own and is handled by the else branch of invoke.
     */
    val kind: Int
    /**
     * Every kind casts this field to MutableState<Any?> so that invoke can write to it. Kinds 1
     * and 3 use it as an error or dialog slot that they clear. Kind 4 uses it as a counter for the
     * next stop id.
     */
    val firstState: MutableState<Any?>
    val secondState: MutableState<Any?>
    /**
     * The three capture fields are typed Any because their real type depends on kind. Invoke casts
     * them back, so a capture of the wrong type fails only when the handler runs.
     */
    val thirdCapture: Any
    val fourthCapture: Any
    val fifthCapture: Any

    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdCapture: MutableState<*>,
        fourthCapture: MutableState<*>,
        fifthCapture: MutableState<*>,
    ) {
        this.kind = 4
        this.firstState = firstState as MutableState<Any?>
        this.secondState = secondState as MutableState<Any?>
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
    }

    /**
     * The only thing that tells this overload apart from the first one is that the view model is
     * the second argument.
     */
    constructor(
        firstState: MutableState<*>,
        fifthCapture: ProviderWalletViewModel,
        secondState: MutableState<*>,
        thirdCapture: MutableState<*>,
        fourthCapture: MutableState<*>,
    ) {
        this.kind = 2
        this.firstState = firstState as MutableState<Any?>
        this.fifthCapture = fifthCapture
        this.secondState = secondState as MutableState<Any?>
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    constructor(
        fifthCapture: String,
        fourthCapture: ProviderWalletViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdCapture: MutableState<*>,
    ) {
        this.kind = 1
        this.fifthCapture = fifthCapture
        this.fourthCapture = fourthCapture
        this.firstState = firstState as MutableState<Any?>
        this.secondState = secondState as MutableState<Any?>
        this.thirdCapture = thirdCapture
    }

    constructor(
        fifthCapture: List<CartOrderGroup>,
        thirdCapture: (String?, Map<String, String>) -> Unit,
        fourthCapture: SnapshotStateMap<String, String>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) {
        this.kind = 3
        this.fifthCapture = fifthCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.firstState = firstState as MutableState<Any?>
        this.secondState = secondState as MutableState<Any?>
    }

    constructor(
        fifthCapture: (Long, String, String, String?) -> Unit,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdCapture: MutableState<*>,
        fourthCapture: MutableState<*>,
    ) {
        this.kind = 0
        this.fifthCapture = fifthCapture
        this.firstState = firstState as MutableState<Any?>
        this.secondState = secondState as MutableState<Any?>
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Each branch reads state at the moment of the click, not when the object was built, so it
     * always acts on the latest input.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val onSubmit = fifthCapture as (Long, String, String, String?) -> Unit
                val detailState = thirdCapture as MutableState<String>
                val extraState = fourthCapture as MutableState<String?>
                val selectedId = firstState.value as Long?
                if (selectedId != null) {
                    // Both texts must be non-blank. They are trimmed only when passed on, so input
                    // made only of spaces is rejected.
                    if (!(secondState.value as String).isBlank() && !detailState.value.isBlank()) {
                        onSubmit(
                            selectedId,
                            (secondState.value as String).trim(),
                            detailState.value.trim(),
                            extraState.value
                        )
                    }
                }
            }

            1 -> {
                val action = fifthCapture as String
                val viewModel = fourthCapture as ProviderWalletViewModel
                val refundAmountState = thirdCapture as MutableState<String>
                // This clears the first state before any check runs. Whatever it held is reset
                // even if the action then returns without submitting.
                firstState.value = null
                if (action == "funding") {
                    val amountInput = secondState.value as String
                    val fundState = viewModel.getAddOn("fund") ?: return
                    val bankAccountId = fundState.selectedBankAccountId ?: return
                    val wallet = fundState.wallet!!
                    // A bank qualifies only if its id matches the selected one and its currency
                    // matches the selection's currency. A secureReady value of null counts as
                    // ready; only an explicit false blocks it.
                    val bankReady = wallet.banks.orEmpty().any {
                        it.id == bankAccountId &&
                            it.currencyCode == fundState.selection!!.currency &&
                            it.secureReady != false
                    }
                    if (!bankReady) return
                    // A null result from formatAmount is treated as invalid input, and nothing is
                    // submitted.
                    val amount = viewModel.formatAmount(2, amountInput) ?: return
                    viewModel.submit(
                        "funding",
                        mapOf("amount" to amount, "bank_account_id" to bankAccountId)
                    )
                } else if (action == "refund") {
                    val amountInput = refundAmountState.value
                    if (viewModel.getAddOn("refund") != null) {
                        val amount = viewModel.formatAmount(2, amountInput)
                        if (amount != null) {
                            viewModel.submit("refunds", mapOf("amount" to amount))
                        }
                    }
                } else {
                    // Any other action carries the order id after ':'
                    val orderId = action.substringAfter(':').toLongOrNull() ?: return
                    val state = viewModel.WALLET_FLOW.value
                    // No cancel request is sent while the wallet is loading or another request is
                    // in flight.
                    if (state.loading || state.submitting) return
                    if (state.selection?.providerType != "supplier") return
                    val orders = state.wallet?.orders.orEmpty()
                    val cancellable = orders.any {
                        // Only orders whose status is "pending" or "accepted" can be cancelled. An
                        // unknown id or any other status makes the tap do nothing.
                        it.id == orderId && it.status in listOf("pending", "accepted")
                    }
                    if (!cancellable) return
                    viewModel.submit("cancel-order", mapOf("order_id" to orderId))
                }
            }

            2 -> {
                val viewModel = fifthCapture as ProviderWalletViewModel
                val registrationState = thirdCapture as MutableState<String>
                val descriptionState = fourthCapture as MutableState<String>
                // If no listing is selected, the handler returns before any other state is read.
                val listing = firstState.value as ProviderFuelListing? ?: return
                val listingId = listing.id
                val locationId = listing.locationId
                val litresInput = secondState.value as String
                val registration = registrationState.value
                val description = descriptionState.value
                val orderState = viewModel.getAddOn("order") ?: return
                if (orderState.selection?.providerType != "supplier") return
                // The ids must be positive. Both vehicle fields are checked for blank here and
                // trimmed only in the payload below.
                if (listingId <= 0L || locationId <= 0L ||
                    registration.isBlank() || description.isBlank()) return
                // The litres text goes through the same formatAmount as the wallet amounts, but
                // with a first argument of 3 instead of 2.
                val litres = viewModel.formatAmount(3, litresInput) ?: return
                viewModel.submit(
                    "orders",
                    mapOf(
                        "listing_id" to listingId,
                        "location_id" to locationId,
                        "litres" to litres,
                        "personal_vehicle" to mapOf(
                            "registration_number" to registration.trim(),
                            "description" to description.trim()
                        )
                    )
                )
            }

            3 -> {
                val groups = fifthCapture as List<CartOrderGroup>
                val onConfirm = thirdCapture as (String?, Map<String, String>) -> Unit
                val arrivals = fourthCapture as SnapshotStateMap<String, String>
                // Builds one entry per group key with the trimmed arrival text, and an empty
                // string where none was entered. If two groups share a key, the later group's
                // value is kept.
                val arrivalTimes = groups.associate { group ->
                    val key = group.key
                    key to arrivals[key].orEmpty().trim()
                }
                // For example, with three groups and one arrival left empty, missing is 1. The
                // error is shown and the confirm callback is not called.
                val missing = arrivalTimes.values.count { it.isBlank() }
                if (missing > 0) {
                    firstState.value = "Set estimated arrival for every merchant/branch order."
                    return
                }
                firstState.value = null
                val note = secondState.value as String
                onConfirm(
                    if (!note.isBlank()) note else null,
                    arrivalTimes
                )
            }

            else -> {
                val selectedStopState = thirdCapture as MutableState<Any?>
                val detailsState = fourthCapture as MutableState<Any?>
                val sheetState = fifthCapture as MutableState<Any?>
                // The first state is a running id counter. Reading it as Number accepts either an
                // Int or a Long. With a counter of 5, the new stop gets id 5 and the counter
                // becomes 6.
                val stopId = (firstState.value as Number).toInt()
                firstState.value = (firstState.value as Number).toInt() + 1
                // This builds a new list rather than changing the old one, so the state holder
                // sees a new value. The new stop starts with an empty name and two null fields.
                secondState.value = (secondState.value as List<RouteStopUi>) +
                    RouteStopUi(stopId, "", null, null)
                // Selects the new stop, clears the details list, and expands the route sheet so
                // the user can edit the stop straight away.
                selectedStopState.value = stopId
                detailsState.value = emptyList<Any?>()
                sheetState.value = RouteSheetValue.Expanded
            }
        }
    }
}
