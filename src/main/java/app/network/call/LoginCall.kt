package app.network.call

import app.core.MultiRoleHolder
import com.ralvevio.driverapp.domain.model.LoginRequest

// LOGIN
suspend fun login(holder: MultiRoleHolder, email: String, password: String) =
    holder.secondary.login(LoginRequest(email, password))
