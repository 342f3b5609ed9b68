/*
 * Holds one merchant row's data; id serves as its lazy-list item key.
 */
package ui.discovery

internal data class MerchantItem(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val contactNumber: String?,
    val whatsappNumber: String?,
    val locations: List<*>,
    val nearestDistanceKm: Double?,
    val originalIndex: Int,
)
