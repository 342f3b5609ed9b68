/*
 * A route's id with its new saved flag, which is 1 when the route is saved.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class ToggleRouteSavedPayload(
    val id: Long,
    @SerializedName("is_saved") val isSaved: Int,
)
