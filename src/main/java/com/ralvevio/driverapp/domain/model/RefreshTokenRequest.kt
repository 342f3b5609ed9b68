/*
 * Body that sends the refresh token under the JSON key refresh_token.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String,
)
