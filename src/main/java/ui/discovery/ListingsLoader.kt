/*
 * Runs one page load as a suspend lambda against the view model's state flow, loading merchant
 * locations when mode equals MODE_MERCHANT_LOCATIONS and marketplace listings otherwise. Each path
 * reads a snapshot, sets a loading flag, calls the repository with PAGE_SIZE and an offset, then
 * merges the page into state or records the error message. A refresh starts at offset zero and
 * replaces the list, while a load-more appends and deduplicates by id. A page shorter than
 * PAGE_SIZE turns the matching hasMore flag off, which blocks later load-more calls.
 */
package ui.discovery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Merges offset pages into [DiscoveryUiState] for merchant locations or marketplace listings.
 */
internal class ListingsLoader(
    private val viewModel: ServicesViewModel,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    private val stateFlow = viewModel.stateFlow

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == MODE_MERCHANT_LOCATIONS) {
            loadMerchantLocations()
        } else {
            loadListings()
        }
    }

    private suspend fun loadMerchantLocations() {
        val snap = stateFlow.value
        val offset = if (refresh) 0 else snap.merchantLocationsOffset
        // Merchant locations use the same guard as listings: a load-more is skipped while either
        // merchant flag is set or after a short page.
        if (!refresh && (snap.merchantLocationsLoading || snap.loadingMoreMerchantLocations || !snap.hasMoreMerchantLocations)) {
            return
        }

        // A refresh sets the initial loading flag and clears the old error; a load-more sets only
        // the load-more flag and keeps the error.
        stateFlow.update {
            it.copy(
                merchantLocationsLoading = refresh,
                loadingMoreMerchantLocations = !refresh,
                errorMessage = if (refresh) null else it.errorMessage,
            )
        }

        val result = viewModel.repository.fetchBusinessLocations(PAGE_SIZE, offset)
        if (result.isSuccess) {
            val page = result.getOrDefault(emptyList())
            // associateBy keeps each id at its first position but takes the last value, so an id
            // repeated in a new page replaces the old entry in place. For example, existing [1, 2]
            // plus page [2, 3] gives [1, 2 from the page, 3].
            stateFlow.update { state ->
                val merged = when {
                    refresh -> page
                    state.merchantLocations.isEmpty() -> page.distinctBy { it.id }
                    page.isEmpty() -> state.merchantLocations
                    else -> (state.merchantLocations + page).associateBy { it.id }.values.toList()
                }
                // The offset advances by the number of items received, for example 0 to 10 to 20.
                // A full final page leaves hasMore true, so one more request returns an empty page
                // and turns it off.
                state.copy(
                    merchantLocationsLoading = false,
                    loadingMoreMerchantLocations = false,
                    merchantLocations = merged,
                    merchantLocationsOffset = offset + page.size,
                    hasMoreMerchantLocations = page.size == PAGE_SIZE,
                    errorMessage = null,
                )
            }
        } else {
            // On failure the list and offset are left as they were, so the next load-more asks for
            // the same offset again; the stored message may be null.
            stateFlow.update {
                it.copy(
                    merchantLocationsLoading = false,
                    loadingMoreMerchantLocations = false,
                    errorMessage = result.exceptionOrNull()?.message,
                )
            }
        }
    }

    private suspend fun loadListings() {
        val snap = stateFlow.value
        val offset = if (refresh) 0 else snap.listingsOffset
        // A load-more returns early while a load is running or after a short page. A refresh
        // always proceeds.
        if (!refresh && (snap.loading || snap.loadingMoreListings || !snap.hasMoreListings)) {
            return
        }
        stateFlow.update {
            it.copy(
                loading = refresh,
                loadingMoreListings = !refresh,
                errorMessage = if (refresh) null else it.errorMessage,
            )
        }

        // Query and category come from the snapshot read before the flags were set. A blank query
        // lists all services; otherwise the query is searched.
        val query = snap.query
        val categoryId = snap.selectedCategoryId
        val result = if (query.isBlank()) {
            viewModel.repository.fetchAllServices(PAGE_SIZE, offset, categoryId)
        } else {
            viewModel.repository.searchServices(query, PAGE_SIZE, offset, categoryId)
        }

        if (result.isSuccess) {
            val page = result.getOrDefault(emptyList())
            stateFlow.update { state ->
                val merged = when {
                    refresh -> page
                    state.listings.isEmpty() -> page.distinctBy { it.id }
                    page.isEmpty() -> state.listings
                    else -> (state.listings + page).associateBy { it.id }.values.toList()
                }
                state.copy(
                    loading = false,
                    loadingMoreListings = false,
                    listings = merged,
                    listingsOffset = offset + page.size,
                    hasMoreListings = page.size == PAGE_SIZE,
                    errorMessage = null,
                )
            }
        } else {
            stateFlow.update {
                it.copy(
                    loading = false,
                    loadingMoreListings = false,
                    errorMessage = result.exceptionOrNull()?.message,
                )
            }
        }
    }

    /**
     * PAGE_SIZE sets both the request size and the short-page test that ends paging.
     */
    private companion object {
        const val PAGE_SIZE = 10
        const val MODE_MERCHANT_LOCATIONS = 0
    }
}
