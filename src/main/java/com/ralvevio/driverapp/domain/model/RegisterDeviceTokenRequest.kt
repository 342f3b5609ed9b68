/*
 * Registers the device's push token, sent as fcm_token, with its platform; the app version, device
 * model and device id are optional and may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceTokenRequest(
    @SerializedName("fcm_token") val fcmToken: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("device_model") val deviceModel: String?,
    @SerializedName("device_id") val deviceId: String?,
)
