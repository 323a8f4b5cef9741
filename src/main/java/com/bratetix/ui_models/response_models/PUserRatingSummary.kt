/*
 * Gson-mapped rating summary with an average rating and a review count.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Both values are nullable, so missing keys leave them null.
 */
data class PUserRatingSummary(
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("noOfReviews")
    val noOfReviews: Int? = null
)
