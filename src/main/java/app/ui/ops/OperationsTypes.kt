package app.ui.ops

import com.ralvevio.driverapp.domain.model.DriverNotification
import com.ralvevio.driverapp.domain.model.DriverRoute
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import com.ralvevio.driverapp.domain.model.RouteGeometryResponse

// The names this package gives the domain models it shows.
typealias CartItem = com.ralvevio.driverapp.domain.model.CartItem
typealias FreightOrderView = GroupedOrderHistory
typealias SavedRoutePlan = DriverRoute
typealias DriverNotificationItem = DriverNotification
typealias AddressSuggestion = com.ralvevio.driverapp.domain.model.AddressSuggestion

/** A [longitude, latitude] pair, as geo/route takes it. */
typealias RoutePoint = List<Double>
typealias RouteResult = RouteGeometryResponse
