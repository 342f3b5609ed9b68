package app.network.call

import app.core.MultiRoleHolder
import com.ralvevio.driverapp.domain.model.GoogleAuthRequest
import com.ralvevio.driverapp.domain.model.RefreshTokenRequest
import com.ralvevio.driverapp.domain.model.UpdateProfileRequest

// GOOGLE AUTH
suspend fun googleAuth(holder: MultiRoleHolder, idToken: String) =
    holder.secondary.googleAuth(GoogleAuthRequest(idToken))

// REFRESH TOKEN
suspend fun refreshToken(holder: MultiRoleHolder, refreshToken: String) =
    holder.secondary.refresh(RefreshTokenRequest(refreshToken))

// PROFILE: UPDATE
suspend fun updateProfile(holder: MultiRoleHolder, req: UpdateProfileRequest) =
    holder.secondary.updateProfile(req)
