package app.mapui

/**
 * One business location as the home map and sheet show it: names and address already given their
 * placeholders, and the distance in km from the backend or else from the device's last fix.
 */
data class ListingItem(
    val id: Long,
    val merchantId: Long?,
    val locationName: String,
    val businessName: String,
    val imageUrl: String?,
    val physicalAddress: String,
    val contactNumber: String,
    val isPrimary: Boolean,
    val isParking: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val distance: Double?,
)
