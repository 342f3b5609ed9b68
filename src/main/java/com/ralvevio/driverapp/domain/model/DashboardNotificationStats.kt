/*
 * Carries the dashboard's unread notification count, which defaults to zero.
 */
package com.ralvevio.driverapp.domain.model

data class DashboardNotificationStats(val unread: Int = 0)
