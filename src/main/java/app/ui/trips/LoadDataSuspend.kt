/*
 * Runs one of four jobs as a suspend lambda, chosen by kind when it is invoked. Three branches
 * fetch from the target's repository and fold the Result into the target's state flow with update,
 * so each write is an atomic copy of the current state. The fourth branch only scrolls a list. The
 * scope argument is not read.
 */
package app.ui.trips

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import app.ui.nav.ClickActionLambda
import melvolin.MelvoLinController
import ui.settings.SettingsViewModel
import com.ralvevio.driverapp.domain.model.MelvoLinListPayload
import com.ralvevio.driverapp.domain.model.SosContact
import com.ralvevio.driverapp.domain.model.TripsLookups
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * target must match kind: 0 TripViewModel, 1 MelvoLinController, 2 LazyListState, any other
 * SettingsViewModel; a mismatch throws ClassCastException at the cast.
 */
class LoadDataSuspend(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = target as TripViewModel
                // Only a success changes state, and the three lookup lists are replaced together
                // in one update.
                vm.repository.fetchTripLookups().onSuccess { lookups: TripsLookups ->
                    vm.mutableUiState.update { state ->
                        state.copy(
                            statuses = lookups.statuses,
                            documentTypes = lookups.documentTypes,
                            expenseCategories = lookups.expenseCategories
                        )
                    }
                }
            }
            1 -> {
                val c = target as MelvoLinController
                // Loading is raised and the old error cleared before the fetch. On success,
                // loading is lowered; on failure, the error goes to handleError with a
                // ClickActionLambda for this controller.
                c.stateFlow.update { it.copy(loading = true, error = null) }
                c.repository.fetchMelvoLin().fold(
                    onSuccess = { response: MelvoLinListPayload ->
                        c.stateFlow.update { it.copy(loading = false, melvoLin = response.melvoLin) }
                    },
                    onFailure = { err: Throwable ->
                        c.handleError(err, ClickActionLambda(c, 2))
                    }
                )
            }
            2 -> {
                val listState = target as LazyListState
                // This waits for the next frame, so the jump to the first item comes after the
                // pending composition. It needs a frame clock in the coroutine context.
                withFrameNanos { }
                listState.scrollToItem(0)
            }
            else -> {
                val vm = target as SettingsViewModel
                // A null payload gives five blank slots. For example, contacts at positions 2 and
                // 5 give [blank 1, contact 2, blank 3, blank 4, contact 5]. A duplicate position
                // keeps its first match, and positions outside 1 to 5 are dropped.
                vm.repository.fetchSosContacts().fold(
                    onSuccess = { data ->
                        val contacts = data?.contacts ?: emptyList()
                        // Five fixed slots; a position without a contact gets a blank one
                        val slots = (1..5).map { pos ->
                            contacts.firstOrNull { it.position == pos } ?: SosContact(position = pos)
                        }
                        vm._uiState.update { it.copy(isSosLoading = false, sosContacts = slots) }
                    },
                    onFailure = { e ->
                        vm._uiState.update { it.copy(isSosLoading = false, sosError = e.message ?: "Failed to load SOS contacts") }
                    }
                )
            }
        }
    }
}
