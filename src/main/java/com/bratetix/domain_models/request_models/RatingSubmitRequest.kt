/*
 * Request body for submitting a rating, serialized by Gson with the JSON keys given in each
 * SerializedName annotation.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers may set only the ones they have.
 */
data class RatingSubmitRequest(
    @SerializedName("type") val type: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("remarks") val remarks: String? = null
)
