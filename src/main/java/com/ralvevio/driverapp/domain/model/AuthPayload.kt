/*
 * Gson target for an authentication response, with snake_case keys mapped by SerializedName; every
 * field is optional and defaults to null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class AuthPayload(
    val driver: DriverProfile? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    val token: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("user_type") val userType: String? = null,
) {
    /**
     * Returns accessToken, else token; null when both are absent.
     */
    fun resolvedAccessToken(): String? = accessToken ?: token
}
