/*
 * Describes one driver notification as JSON data. Gson maps the snake_case keys onto these
 * properties through SerializedName.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class DriverNotification(
    val id: Long,
    @SerializedName("recipient_type") val recipientType: String? = null,
    @SerializedName("recipient_id") val recipientId: Long? = null,
    @SerializedName("notification_type") val notificationType: String? = null,
    val title: String? = null,
    val message: String? = null,
    @SerializedName("related_order_id") val relatedOrderId: Long? = null,
    @SerializedName("related_trip_id") val relatedTripId: Long? = null,
    @SerializedName("is_read") val isRead: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("read_at") val readAt: String? = null,
    @SerializedName("action_url") val actionUrl: String? = null,
    val priority: String? = null
)
