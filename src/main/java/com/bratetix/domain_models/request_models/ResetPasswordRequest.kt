/*
 * Password reset payload carrying a token, with JSON keys matching the property names.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * No check here that the two passwords match.
 */
data class ResetPasswordRequest(
    @SerializedName("emailOrPhone")
    val emailOrPhone: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("confirmPassword")
    val confirmPassword: String,
    @SerializedName("token")
    val token: String
)
