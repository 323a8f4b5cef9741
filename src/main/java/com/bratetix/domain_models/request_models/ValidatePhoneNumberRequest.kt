/*
 * Pairs a phone number with a code, both required, which Gson writes under the capitalized keys
 * PhoneNumber and Code.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class ValidatePhoneNumberRequest(
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("Code")
    val code: String
)
