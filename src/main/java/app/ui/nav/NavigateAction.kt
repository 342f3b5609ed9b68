package app.ui.nav

import androidx.navigation.NavController
import com.ralvevio.driverapp.domain.model.Trip

/**
 * The trip, rewards and fuel-order routes' navigation callbacks, by kind: 14 and 22 (the terms and
 * fuel-order detail back buttons) go back; every other kind, as the scaffolds' bell, opens
 * notifications. Given the trip just created (kind 11, TripActionHandler), it opens that trip in
 * place of the create form.
 */
class NavigateAction(private val navController: NavController, private val kind: Int) : () -> Unit, (Trip) -> Unit {
    override fun invoke() {
        when (kind) {
            14, 22 -> navController.popBackStack()
            else -> navController.navigate("notifications")
        }
    }

    override fun invoke(trip: Trip) {
        navController.navigate("trips/${trip.id}") { popUpTo("trips/create") { inclusive = true } }
    }
}
