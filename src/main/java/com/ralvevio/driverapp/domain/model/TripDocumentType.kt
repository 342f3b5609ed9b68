/*
 * Pairs a document type code with its display label, read from JSON.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class TripDocumentType(
    @SerializedName("code") val code: String,
    @SerializedName("label") val label: String
)
