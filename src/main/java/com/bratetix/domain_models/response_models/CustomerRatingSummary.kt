/*
 * Review count and average rating, read from either capitalized or camelCase keys; missing keys
 * leave nulls.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class CustomerRatingSummary(
    @SerializedName(value = "NoOfReviews", alternate = ["noOfReviews"] ) val noOfReviews: Int? = null,
    @SerializedName(value = "Rating", alternate = ["rating"] ) val rating: Double? = null
)
