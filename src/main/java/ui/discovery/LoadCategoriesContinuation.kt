/*
 * Runs one loading step as a suspend lambda: it fetches from the view model's repository and
 * writes the outcome into the state flow, where a failed fetch yields an empty list plus the
 * exception's message.
 */
package ui.discovery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// caseIndex 0 loads the service categories, any other value the dashboard locations.
internal class LoadCategoriesContinuation(
	private val viewModel: ServicesViewModel,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
	private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (caseIndex) {
			0 -> {
				viewModel.stateFlow.update { it.copy(categoriesLoading = true, errorMessage = null) }
				val categoriesResult = viewModel.repository.fetchServiceCategories()
				viewModel.stateFlow.update {
					it.copy(
						categories = categoriesResult.getOrElse { emptyList() },
						categoriesLoading = false,
						errorMessage = categoriesResult.exceptionOrNull()?.message,
					)
				}
				// These three calls run after the categories result is stored, even when the fetch
				// failed.
				viewModel.refresh()
				viewModel.setLocationEnabled(true)
				viewModel.setNotificationsEnabled(true)
			}

			else -> {
				val dashboardLocationsResult = viewModel.repository.fetchBusinessLocations(
					limit = null,
					offset = null,
				)
				// Success gives a null error, so the elvis keeps it.errorMessage, and a
				// message-less failure also keeps the earlier error.
				viewModel.stateFlow.update {
					it.copy(
						dashboardLocations = dashboardLocationsResult.getOrElse { emptyList() },
						errorMessage = dashboardLocationsResult.exceptionOrNull()?.message ?: it.errorMessage,
					)
				}
			}
		}
	}
}
