package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * Capitalised keys, like the other api/auth requests; code is the OTP sent to the phone.
 */
data class RegisterUserRequest(
    @SerializedName("PhoneNumber") val phoneNumber: String,
    @SerializedName("Code") val code: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("Email") val email: String,
    @SerializedName("Password") val password: String,
    @SerializedName("ConfirmPassword") val confirmPassword: String
)
