/*
 * Resolves the stored destination for an active route at most once, using
 * didAttemptPersistedDestinationResolve as a flag shared with the caller. The flag is set straight
 * away when a persisted route exists, when there is no active route id, or when an origin query is
 * already present. Otherwise it runs resolvePersistedDestination through mapServiceProvider.
 */
package app.ui.ops

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ralvevio.driverapp.domain.model.ActivePlannedRoute

suspend fun routeValidation(
    persistedRoute: ActivePlannedRoute?,
    activeRouteId: String?,
    didAttemptPersistedDestinationResolve: MutableState<Boolean>,
    persistedDestinationQuery: MutableState<String>,
    persistedOriginQuery: MutableState<String>,
    context: Context,
    snapshot2: MutableState<*>,
    customService: MutableState<*>,
    snapshot3: MutableState<*>,
    bcryptService: MutableState<*>,
    lastSnapshot: MutableState<*>,
    logger: MutableState<*>
) {
    if (!didAttemptPersistedDestinationResolve.value) {
        if (persistedRoute != null) {
            didAttemptPersistedDestinationResolve.value = true
        } else if (activeRouteId != null && !activeRouteId.isBlank()) {
            // Returns without setting the flag, so a later call retries once a destination query
            // is available.
            if (persistedDestinationQuery.value.isBlank()) {
                return
            }
            if (persistedOriginQuery.value.isBlank()) {
                // Only mark the attempt as done once a value has been resolved
                mapServiceProvider(logger) {
                    resolvePersistedDestination(
                        context,
                        persistedOriginQuery,
                        snapshot2,
                        customService,
                        snapshot3,
                        bcryptService,
                        lastSnapshot
                    )
                }
                // The flag stays false if resolution left the origin blank, so the next call tries
                // again.
                if (!persistedOriginQuery.value.isBlank()) {
                    didAttemptPersistedDestinationResolve.value = true
                }
            } else {
                didAttemptPersistedDestinationResolve.value = true
            }
        } else {
            didAttemptPersistedDestinationResolve.value = true
        }
    }
}
