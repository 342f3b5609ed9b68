/*
 * Reply listing the saved SOS contacts; the list itself may be null.
 */
package com.ralvevio.driverapp.domain.model

data class SosContactsResponse(
    val contacts: List<SosContact>?,
)
