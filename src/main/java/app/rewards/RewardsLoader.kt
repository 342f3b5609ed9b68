/*
 * Loads rewards data into the view model's UI state. Each function marks the state as loading with
 * no error, awaits one repository call returning a Result, then writes either the payload or the
 * failure message. Both share the loading and error fields, so those reflect whichever call wrote
 * last.
 */
package app.rewards

import kotlinx.coroutines.flow.update

internal suspend fun loadRewards(viewModel: DriverViewModel) {
    viewModel.uiState.update { state -> state.copy(loading = true, error = null) }
    // On failure the previous wallet and terms stay in place, and a null exception message falls
    // back to a fixed text.
    viewModel.repository.fetchRewards().fold(
        onSuccess = { payload ->
            viewModel.uiState.update { state ->
                state.copy(
                    loading = false,
                    wallet = payload.wallet,
                    terms = payload.terms,
                )
            }
        },
        onFailure = { throwable ->
            viewModel.uiState.update { state ->
                state.copy(
                    loading = false,
                    error = throwable.message ?: "Could not load rewards",
                )
            }
        },
    )
}

internal suspend fun loadRewardPrograms(viewModel: DriverViewModel) {
    viewModel.uiState.update { state -> state.copy(loading = true, error = null) }
    // Unlike loadRewards, a failure here empties programs instead of keeping the old list.
    viewModel.repository.fetchRewardPrograms().fold(
        onSuccess = { payload ->
            viewModel.uiState.update { state ->
                state.copy(
                    loading = false,
                    programs = payload.programs,
                )
            }
        },
        onFailure = { throwable ->
            viewModel.uiState.update { state ->
                state.copy(
                    loading = false,
                    error = throwable.message ?: "Could not load reward programmes",
                    programs = emptyList(),
                )
            }
        },
    )
}
