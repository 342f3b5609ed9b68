/*
 * Fills a Compose state with address suggestions in two ways. SearchSuggestionsLoader searches the
 * trimmed typed query while enabled. SavedAddressSuggestionsLoader searches the trimmed address of
 * the saved entry whose id matches the selected id. Both clear the results when there is nothing
 * to search or it has fewer than three characters, and otherwise wait 280 ms before calling
 * searchFn.
 */
package app.ui.ops

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class SearchSuggestionsLoader(
    private val enabledState: State<Boolean>,
    private val queryState: State<String>,
    private val resultsState: MutableState<List<AddressSuggestion>>,
    private val searchFn: suspend (String) -> List<AddressSuggestion>
) {
    suspend fun loadSuggestions() {
        val query = queryState.value.trim()
        if (!enabledState.value || query.length < 3) {
            resultsState.value = emptyList()
        } else {
            // If the caller cancels this coroutine whenever the query changes, only a query left
            // unchanged for 280 ms reaches searchFn.
            delay(280)
            resultsState.value = searchFn(query)
        }
    }
}

private class SavedAddressSuggestionsLoader(
    private val selectedIdState: State<Int?>,
    private val savedAddressesState: State<List<SavedAddress>>,
    private val resultsState: MutableState<List<AddressSuggestion>>,
    private val searchFn: suspend (String) -> List<AddressSuggestion>
) {
    suspend fun loadSuggestions() {
        val selectedId = selectedIdState.value
        // A selected id with no matching saved address leaves selected null, which clears the
        // results.
        val selected = savedAddressesState.value.firstOrNull { it.id == selectedId }
        val query = selected?.address?.trim() ?: ""
        if (selected == null || query.length < 3) {
            resultsState.value = emptyList()
        } else {
            delay(280)
            resultsState.value = searchFn(query)
        }
    }
}
