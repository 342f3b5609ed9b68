/*
 * Wraps a backend reply: a success flag, an optional message and a typed payload that may be null.
 */
package com.ralvevio.driverapp.data.network

data class ApiEnvelope<T>(val success: Boolean, val message: String?, val data: T?)
