/*
 * Request body with a single lowercase email key. The value must not be null.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(
    @SerializedName("email") val email: String
)
