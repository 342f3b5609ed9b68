package app.ui.nav

import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ServiceListing

// LocationViewScreen's add-to-cart: hands the tapped listing's name to the location's action,
// with "Item" for a blank one as CartItemLambda kind 0 does. Only kind 0 is ever built.
class LocationActionLambda(val listings: List<*>, val onAction: (String) -> Unit, val location: BusinessLocation, val kind: Int) : (ServiceListing) -> Unit {
    override fun invoke(listing: ServiceListing) {
        onAction(listing.title?.takeIf { it.isNotBlank() } ?: "Item")
    }
}
