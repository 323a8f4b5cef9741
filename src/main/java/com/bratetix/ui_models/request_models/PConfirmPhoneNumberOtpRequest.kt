package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * **Confirm phone number otp request class.**
 *
 * This class handles confirm phone number using otp:
 *
 * - [phoneNumber]: User phone number
 * - [otpCode]: Otp code
 *
 */
data class PConfirmPhoneNumberOtpRequest(
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("Code")
    val otpCode: String
)
