package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * id is the number sent back as AddDriverPaymentRequest.id.
 */
data class DriverPaymentMethodResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
