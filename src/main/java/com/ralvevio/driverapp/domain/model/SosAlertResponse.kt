/*
 * Reply to raising an SOS alert: the server's alert id, which may be null, and an active flag.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class SosAlertResponse(
    @SerializedName("alert_id") val alertId: Long?,
    val active: Boolean = false
)
