package app.ui.nav

import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ServiceListing

// LocationViewScreen's add-to-cart: turns the tapped listing into a cart item, as the discovery
// screen's CartItemMapper kind 0 does, and hands it to the location's action (the graph's
// add-to-cart). Only kind 0 is ever built.
class LocationActionLambda(val listings: List<*>, val onAction: Function1<*, *>, val location: BusinessLocation, val kind: Int) : (ServiceListing) -> Unit {
    override fun invoke(listing: ServiceListing) {
        CartItemMapper(onAction, 0).invoke(listing)
    }
}
