/*
 * Pairs a phone number with an OTP, sent under the capitalised keys PhoneNumber and Code.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class ConfirmPhoneNumberOtpRequest(
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("Code")
    val otpCode: String
)
