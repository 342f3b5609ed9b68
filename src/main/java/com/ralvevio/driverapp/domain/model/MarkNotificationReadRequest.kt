/*
 * Request body for marking notifications read, by a single notificationId or by markAll, which
 * defaults to false.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class MarkNotificationReadRequest(
    @SerializedName("notification_id")
    val notificationId: Long? = null,

    @SerializedName("mark_all")
    val markAll: Boolean = false
)
