/*
 * Holds an incident report whose type is required, while coordinates and description may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class IncidentReportRequest(
    @SerializedName("incident_type") val incidentType: String,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?
)
