package app.mapui

/** A device position in degrees. */
data class LatLng(val latitude: Double, val longitude: Double)
