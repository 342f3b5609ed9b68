/*
 * Wraps one ID token, which Gson serializes under the JSON key id_token.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class GoogleAuthRequest(
    @SerializedName("id_token") val idToken: String
)
