package com.ralvevio.driverapp.domain.model

/**
 * Order counts for the dashboard: [total] orders and the [pending]
 * subset of them.
 */
data class DashboardOrderStats(
    val total: Int = 0,
    val pending: Int = 0,
)
