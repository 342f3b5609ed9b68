/*
 * Acts as one function object whose kind picks a branch; target holds the captured value that each
 * branch casts, and p1 is the call argument. The branches secure a window, run a stored factory,
 * launch a trip action, render collection or map elements, copy a suggestion into a route stop, or
 * update wallet or contact state. A target or argument of the wrong type for the kind fails at the
 * cast.
 */
package app.ui.trips

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.obsato.ProviderWalletViewModel
import app.ui.ops.RouteStopUi
import ui.settings.SettingsViewModel
import com.ralvevio.driverapp.domain.model.AddressSuggestion
import com.ralvevio.driverapp.domain.model.ProviderWalletChoice
import com.ralvevio.driverapp.domain.model.SosContact
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.trips.TripViewModel as DriverViewModel
import org.osmdroid.views.MapView

class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Stores the factory as target with kind 2, so invoke calls it and returns its result,
     * ignoring p1.
     */
    constructor(factory: () -> Any?) : this(factory, 2)


    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Marks the window secure and remembers whether it already was (or had no window)
                val context = target as Context
                val activity = context as? Activity
                val window = activity?.window
                val alreadySecure = window?.attributes?.flags?.and(WindowManager.LayoutParams.FLAG_SECURE) != 0
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                SecureFlagEffect(window, alreadySecure)
            }
            2  -> (target as () -> Any?)()
            4  -> {
                val viewModel = target as DriverViewModel
                val location = p1 as String
                // Blank input, including an empty string or only spaces, launches nothing; either
                // way the branch returns Unit.
                if (!location.isBlank()) {
                    viewModel.viewModelScope.launch(block = TripActionContinuation(viewModel, location, null, 1))
                }
                Unit
            }
            // Putting a label in place of the container itself keeps its text from recursing
            // forever when a collection holds itself.
            5  -> if (p1 === target) "(this Collection)" else p1.toString()
            6  -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val keyStr = if (key === target) "(this Map)" else key.toString()
                val value = entry.value
                // Example: an entry with key "a" whose value is the map itself renders as a=(this
                // Map).
                val valueStr = if (value === target) "(this Map)" else value.toString()
                "$keyStr=$valueStr"
            }
            8  -> {   // filtered lambda: keep only choices with a valid key
                val state = target as ProviderWalletViewModel
                @Suppress("UNCHECKED_CAST")
                val allChoices = p1 as List<ProviderWalletChoice>
                // update may rerun the lambda if the state changed concurrently; loading is
                // cleared in the same step as the new list.
                state.stateFlow.update { currentState ->
                    currentState.copy(
                        choices = allChoices.filter { it.key().valid() },
                        loading = false,
                    )
                }
            }
            10 -> {
                val suggestion = target as AddressSuggestion
                val stop = p1 as RouteStopUi
                stop.copy(
                    address = suggestion.formatted,
                    latitude  = suggestion.lat,
                    longitude = suggestion.lng,
                )
            }
            else -> {   // lambda that updates a contact in the contacts list
                // Kinds 1, 3, 7, 9 and any other unlisted value reach this branch. Every contact
                // whose position matches is replaced, so with positions 0, 1, 2 and updated at 1
                // only the middle entry changes; with no match the list stays the same, but saved
                // is still reset.
                val updated = p1 as SosContact
                val viewModel = target as SettingsViewModel
                viewModel.stateFlow.update { state ->
                    state.copy(
                        saved = false,
                        error = null,
                        sosContacts = state.sosContacts.map { existing ->
                            if (existing.position == updated.position) updated else existing
                        },
                    )
                }
            }
        }
}
