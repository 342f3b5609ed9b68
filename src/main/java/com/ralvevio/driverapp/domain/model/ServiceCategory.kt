/*
 * A service category with a numeric id, a name and an optional description.
 */
package com.ralvevio.driverapp.domain.model

data class ServiceCategory(
    val id: Int,
    val name: String,
    val description: String? = null
)
