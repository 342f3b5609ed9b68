package com.ralvevio.driverapp.domain.model

/**
 * One of the five emergency contact slots; position is the slot, from 1 to 5. A blank name and
 * phone mark an empty slot.
 */
data class SosContact(
    val position: Int,
    val name: String = "",
    val phone: String = "",
)
