/*
 * Carries the email and password credentials for a login request.
 */
package com.ralvevio.driverapp.domain.model

data class LoginRequest(
    val email: String,
    val password: String
)
