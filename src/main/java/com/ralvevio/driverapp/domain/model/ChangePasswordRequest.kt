/*
 * Password change body: the user id as text, then the current and new passwords, under snake_case
 * JSON keys.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String,
)
