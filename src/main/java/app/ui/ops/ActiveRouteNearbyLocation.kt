package app.ui.ops

import org.osmdroid.util.GeoPoint

/** A place near the active route; lists of them are keyed by where it is. */
class ActiveRouteNearbyLocation(@JvmField val point: GeoPoint)
