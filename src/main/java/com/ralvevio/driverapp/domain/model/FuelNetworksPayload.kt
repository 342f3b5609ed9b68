/*
 * Payload holding the fuel networks under the JSON key networks.
 */
package com.ralvevio.driverapp.domain.model

data class FuelNetworksPayload(
    val networks: List<FuelNetwork>,
)
