package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

//! Request body for creating a trip.
//!
//! A single flat class: the first six fields are required, the rest
//! are nullable optionals that default to null.
data class CreateTripRequest(
    @SerializedName("load_reference") val loadReference: String,
    @SerializedName("customer_name") val customerName: String,
    @SerializedName("pickup_address") val pickupAddress: String,
    @SerializedName("delivery_address") val deliveryAddress: String,
    @SerializedName("cargo_type") val cargoType: String,
    @SerializedName("estimated_delivery_date") val estimatedDeliveryDate: String,
    @SerializedName("customer_contact_number") val customerContactNumber: String? = null,
    @SerializedName("pickup_location_name") val pickupLocationName: String? = null,
    @SerializedName("delivery_location_name") val deliveryLocationName: String? = null,
    @SerializedName("pickup_lat") val pickupLat: Double? = null,
    @SerializedName("pickup_lng") val pickupLng: Double? = null,
    @SerializedName("delivery_lat") val deliveryLat: Double? = null,
    @SerializedName("delivery_lng") val deliveryLng: Double? = null,
    @SerializedName("vehicle_details") val vehicleDetails: String? = null,
    @SerializedName("trailer_1_details") val trailer1Details: String? = null,
    @SerializedName("trailer_2_details") val trailer2Details: String? = null,
    @SerializedName("tonnage") val tonnage: Double? = null,
    @SerializedName("tonnage_unit") val tonnageUnit: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
)
