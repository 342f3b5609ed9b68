/*
 * Holds dashboard route counts; both total and saved default to zero.
 */
package com.ralvevio.driverapp.domain.model

data class DashboardRouteStats(
    val total: Int = 0,
    val saved: Int = 0
)
