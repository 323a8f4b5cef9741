/*
 * Holds a rating and review count parsed by Gson; missing keys stay null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class UserRatingSummary(
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("noOfReviews") val noOfReviews: Int? = null
)
