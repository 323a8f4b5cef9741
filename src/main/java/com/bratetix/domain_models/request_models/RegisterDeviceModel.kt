/*
 * Device registration payload whose Gson JSON keys are capitalized, unlike the Kotlin property
 * names.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null.
 */
data class RegisterDeviceModel(
    @SerializedName("App") val app: String,
    @SerializedName("Type") val type: String,
    @SerializedName("Version") val version: String,
    @SerializedName("Token") val token: String,
    @SerializedName("SessionId") val sessionId: String
)
