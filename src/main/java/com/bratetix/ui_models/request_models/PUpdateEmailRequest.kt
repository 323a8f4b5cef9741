/*
 * Gson request body that carries only the new address, under the lowercase key email.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PUpdateEmailRequest(
    @SerializedName("email") val email: String
)
