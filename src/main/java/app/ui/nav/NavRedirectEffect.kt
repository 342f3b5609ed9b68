/*
 * Runs as a suspend block that reads uiState once per call and issues at most one navigate call on
 * navController.
 */
package app.ui.nav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.ui.screens.AuthUiState
import app.ui.trips.TripUiState
import kotlinx.coroutines.CoroutineScope

// Variant 0 sends the user to "home" or "login"; variant 1 opens the loaded trip
// while the "trips" destination is showing.
class NavRedirectEffect(
    val navController: NavHostController,
    val uiState: State<*>,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            0 -> {
                val isAuthenticated = (uiState.value as AuthUiState).isAuthenticated
                if (isAuthenticated) {
                    // ClickAction receives the NavOptionsBuilder of this navigate call; the three
                    // branches use 21, 22 and 23 respectively.
                    navController.navigate("home") { ClickAction(21).invoke(this) }
                } else {
                    navController.navigate("login") { ClickAction(22).invoke(this) }
                }
            }
            else -> {
                val tripDetail = (uiState.value as TripUiState).selectedTripDetail
                if (tripDetail != null) {
                    val route = navController.currentBackStackEntry?.destination?.route
                    // The route must be exactly "trips": a null back-stack entry, or a route such
                    // as "trips/5", navigates nowhere. A trip id of 5 builds "trips/5".
                    if (route == "trips") {
                        navController.navigate(
                            "trips/" + tripDetail.trip.id
                        ) { ClickAction(23).invoke(this) }
                    }
                }
            }
        }
    }
}
