/*
 * Holds one route stop's id and address; either coordinate may be null.
 */
package app.ui.ops

data class RouteStopUi(
    val id: Int,
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
)
