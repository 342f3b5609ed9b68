/*
 * Payload holding the service listings under the JSON key services.
 */
package com.ralvevio.driverapp.domain.model

data class AllServicesPayload(
    val services: List<ServiceListing>,
)
