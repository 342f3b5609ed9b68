package ops

/** A request for a new planned route, to the destination with this code (ScreenLambda kind 12). */
data class RouteEvent(val destinationCode: String)
