/*
 * Loads one listing or merchant by targetId in two state updates: first it marks loading and drops
 * the shown item and error, then it stores the fetched item or the failure's message.
 */
package ui.discovery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// caseIndex 0 loads the listing with targetId, any other value the merchant with targetId.
internal class LoadDetailsContinuation(
	private val viewModel: ServicesViewModel,
	private val targetId: Long,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
	private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (caseIndex) {
			0 -> {
				// Nulling currentListing first means state never pairs the previous listing with
				// this new targetId.
				viewModel.stateFlow.update {
					it.copy(listingLoading = true, currentListing = null, errorMessage = null)
				}
				val listingResult = viewModel.repository.fetchListingDetails(targetId)
				viewModel.stateFlow.update {
					it.copy(
						listingLoading = false,
						currentListing = listingResult.getOrNull(),
						errorMessage = listingResult.exceptionOrNull()?.message,
					)
				}
			}

			else -> {
				viewModel.stateFlow.update {
					it.copy(merchantLoading = true, currentMerchant = null, errorMessage = null)
				}
				val merchantResult = viewModel.repository.fetchMerchantDetails(targetId)
				// This mirrors the listing branch on the merchant fields and leaves the listing
				// fields untouched.
				viewModel.stateFlow.update {
					it.copy(
						merchantLoading = false,
						currentMerchant = merchantResult.getOrNull(),
						errorMessage = merchantResult.exceptionOrNull()?.message,
					)
				}
			}
		}
	}
}
