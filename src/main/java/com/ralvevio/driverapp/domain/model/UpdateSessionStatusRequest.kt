/*
 * Request body carrying a session status string under the key status.
 */
package com.ralvevio.driverapp.domain.model

data class UpdateSessionStatusRequest(
    val status: String
)
