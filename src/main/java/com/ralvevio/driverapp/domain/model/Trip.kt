/*
 * Holds one trip record as read from JSON by Gson, with each property filled from the key named in
 * its SerializedName annotation. Two members derive values from the stored fields: isTerminal
 * reads only the status code, and ownershipLabel reads ownershipType, falling back to source.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Dates and times are kept as the raw strings from the JSON and are not parsed here. Tonnage is a
 * bare number whose unit is carried separately in tonnageUnit.
 */
data class Trip(
    @SerializedName("id") val id: Long,
    @SerializedName("load_reference") val loadReference: String,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("customer_contact_number") val customerContactNumber: String?,
    @SerializedName("pickup_location_name") val pickupLocationName: String?,
    @SerializedName("pickup_address") val pickupAddress: String?,
    @SerializedName("pickup_lat") val pickupLat: Double?,
    @SerializedName("pickup_lng") val pickupLng: Double?,
    @SerializedName("delivery_location_name") val deliveryLocationName: String?,
    @SerializedName("delivery_address") val deliveryAddress: String?,
    @SerializedName("delivery_lat") val deliveryLat: Double?,
    @SerializedName("delivery_lng") val deliveryLng: Double?,
    @SerializedName("vehicle_details") val vehicleDetails: String?,
    @SerializedName("trailer_1_details") val trailer1Details: String?,
    @SerializedName("trailer_2_details") val trailer2Details: String?,
    @SerializedName("cargo_type") val cargoType: String?,
    @SerializedName("tonnage") val tonnage: Double?,
    @SerializedName("tonnage_unit") val tonnageUnit: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("estimated_delivery_date") val estimatedDeliveryDate: String?,
    @SerializedName("actual_start_time") val actualStartTime: String?,
    @SerializedName("actual_end_time") val actualEndTime: String?,
    @SerializedName("current_status_code") val currentStatusCode: String,
    @SerializedName("current_status_label") val currentStatusLabel: String?,
    @SerializedName("reconciliation_status_code") val reconciliationStatusCode: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("instructions") val instructions: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("ownership_type") val ownershipType: String?,
    @SerializedName("trucking_company_id") val truckingCompanyId: Long?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
) {
    // This is an exact, case-sensitive match recomputed on each read, so "Completed" or any other
    // code gives false.
    val isTerminal: Boolean get() = currentStatusCode == "completed" || currentStatusCode == "cancelled"

    /**
     * Human-readable ownership label or null.
     *
     * Priority:
     *  1. Known ownership_type → mapped label.
     *  2. No ownership_type and source == "driver_app" → "Created by me".
     *  3. Otherwise → null.
     */
    fun ownershipLabel(): String? = when (ownershipType) {
        "company_driver_created" -> "Created by me"
        "independent_driver"     -> "Independent trip"
        "company_assigned"       -> "Assigned by company"
        // A non-null ownershipType outside the three known values goes to the final branch without
        // checking source. For example, "fleet" with source "driver_app" gives null.
        null                     -> when {
            // Only a null ownershipType reaches this check, and a null or different source gives
            // null.
            source == "driver_app" -> "Created by me"
            else                   -> null
        }
        else                     -> null
    }
}
