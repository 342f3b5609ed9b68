/*
 * Bundles route, order and notification counts with an optional active driving session into one
 * dashboard snapshot, read from the JSON key active_session.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class DashboardStats(
    val routes: DashboardRouteStats = DashboardRouteStats(),
    val orders: DashboardOrderStats = DashboardOrderStats(),
    val notifications: DashboardNotificationStats = DashboardNotificationStats(),
    @SerializedName("active_session") val activeSession: DrivingSession? = null
)
