package app.ui.trips

import com.ralvevio.driverapp.domain.model.ExpenseCategory
import com.ralvevio.driverapp.domain.model.PodUploadResult
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripDetailPayload
import com.ralvevio.driverapp.domain.model.TripDocumentType
import com.ralvevio.driverapp.domain.model.TripStatus

/**
 * Immutable screen snapshot. The defaults describe the state before anything has loaded:
 * initializing is true, loading is false, every list is empty, and both trip permissions are
 * false.
 */
data class TripUiState(
    val initializing: Boolean = true,
    val loading: Boolean = false,
    val trips: List<Trip> = emptyList(),
    val activeTrip: Trip? = null,
    val tripsEnabled: Boolean = false,
    val canCreateTrips: Boolean = false,
    val driverType: String? = null,
    val truckingCompanyId: Long? = null,
    val tripsMessage: String? = null,
    val selectedTripDetail: TripDetailPayload? = null,
    val statuses: List<TripStatus> = emptyList(),
    val documentTypes: List<TripDocumentType> = emptyList(),
    val expenseCategories: List<ExpenseCategory> = emptyList(),
    val isSubmitting: Boolean = false,
    val lastPodResult: PodUploadResult? = null,
    val message: String? = null,
    val error: String? = null,
    val sessionExpired: Boolean = false,
)
