/*
 * Holds the trips screen's state as one immutable value, and gives Java callers a way to copy it
 * using a bit mask that chooses which fields to replace. This takes the place of Kotlin's
 * named-argument copy, which Java cannot call.
 */
package app.ui.trips

import com.ralvevio.driverapp.domain.model.ExpenseCategory
import com.ralvevio.driverapp.domain.model.PodUploadResult
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripDetailPayload
import com.ralvevio.driverapp.domain.model.TripDocumentType
import com.ralvevio.driverapp.domain.model.TripStatus

/**
 * Every field has a default, so TripUiState() is the state before any load: initializing is true,
 * loading is false, the lists are empty and all nullable values are null.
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
) {
    /**
     * The one function here is exposed as a static method through JvmStatic, so Java calls
     * TripUiState.copy(...) without going through Companion.
     */
    companion object {
        /**
         * The copy the Java callers make (Kotlin's copy with defaults): a set bit i of [mask] keeps
         * field i (0 = initializing) of [state], a clear bit takes the value given; the
         * callers give one value for initializing and loading.
         */
        @JvmStatic
        fun copy(
            state: TripUiState, loading: Boolean, trips: List<Trip>?, activeTrip: Trip?, tripsEnabled: Boolean,
            canCreateTrips: Boolean, driverType: String?, truckingCompanyId: Long?, tripsMessage: String?,
            selectedTripDetail: TripDetailPayload?, statuses: List<TripStatus>?, documentTypes: List<TripDocumentType>?,
            expenseCategories: List<ExpenseCategory>?, isSubmitting: Boolean, lastPodResult: PodUploadResult?,
            message: String?, error: String?, sessionExpired: Boolean, mask: Int,
        ): TripUiState {
            // The infix and binds tighter than !=, so this tests (mask and (1 shl bit)) != 0. Bits
            // above 17 match no field and are ignored.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // With mask 0x3FFFF (bits 0 to 17 set) the result equals state. With 0x3FFFC only bits
            // 0 and 1 are clear, so initializing and loading both take the loading argument. A
            // clear bit for trips, statuses, documentTypes or expenseCategories requires a
            // non-null list, since !! throws NullPointerException on null.
            return state.copy(
                initializing = if (keep(0)) state.initializing else loading,
                loading = if (keep(1)) state.loading else loading,
                trips = if (keep(2)) state.trips else trips!!,
                activeTrip = if (keep(3)) state.activeTrip else activeTrip,
                tripsEnabled = if (keep(4)) state.tripsEnabled else tripsEnabled,
                canCreateTrips = if (keep(5)) state.canCreateTrips else canCreateTrips,
                driverType = if (keep(6)) state.driverType else driverType,
                truckingCompanyId = if (keep(7)) state.truckingCompanyId else truckingCompanyId,
                tripsMessage = if (keep(8)) state.tripsMessage else tripsMessage,
                selectedTripDetail = if (keep(9)) state.selectedTripDetail else selectedTripDetail,
                statuses = if (keep(10)) state.statuses else statuses!!,
                documentTypes = if (keep(11)) state.documentTypes else documentTypes!!,
                expenseCategories = if (keep(12)) state.expenseCategories else expenseCategories!!,
                isSubmitting = if (keep(13)) state.isSubmitting else isSubmitting,
                lastPodResult = if (keep(14)) state.lastPodResult else lastPodResult,
                message = if (keep(15)) state.message else message,
                error = if (keep(16)) state.error else error,
                sessionExpired = if (keep(17)) state.sessionExpired else sessionExpired,
            )
        }
    }
}
