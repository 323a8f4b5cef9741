/*
 * Maps the snake_case token fields of the login reply plus a PascalCase SessionId key. expiresIn
 * is read as an Int, and every field is null when its key is absent.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("scope")
    val scope: String? = null,

    @SerializedName("token_type")
    val tokenType: String? = null,

    @SerializedName("expires_in")
    val expiresIn: Int? = null,

    @SerializedName("SessionId")
    val sessionId: String? = null
)
