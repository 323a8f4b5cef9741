/*
 * A rating entry naming the trip number plus the rating user's id, name and image link. Keys
 * absent from the payload give null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class HireRatingResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("tripNo") val tripNo: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
