/*
 * One review: reviewer name, rating and comment, any of which may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class ReviewItem(
    @SerializedName("reviewer_name") val reviewerName: String? = null,
    val rating: Int? = null,
    val comment: String? = null,
)
