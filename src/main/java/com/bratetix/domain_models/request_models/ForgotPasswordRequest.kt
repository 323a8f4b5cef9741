/*
 * Wraps one email-or-phone string as JSON under key emailOrPhone.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("emailOrPhone") val emailOrPhone: String
)
