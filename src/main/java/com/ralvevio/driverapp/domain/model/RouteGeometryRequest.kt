package com.ralvevio.driverapp.domain.model

/**
 * lngLat holds [longitude, latitude] pairs in travel order; costing names the travel mode, such
 * as "drive".
 */
data class RouteGeometryRequest(
    val lngLat: List<List<Double>>,
    val costing: String,
)
