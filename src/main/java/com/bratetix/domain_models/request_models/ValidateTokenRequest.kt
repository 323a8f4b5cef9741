/*
 * Pairs an emailOrPhone value with a token, both required, for Gson to write under those exact
 * keys.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class ValidateTokenRequest(
    @SerializedName("emailOrPhone")
    val emailOrPhone: String,
    @SerializedName("token")
    val token: String
)
