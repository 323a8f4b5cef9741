/*
 * Gson model for a rating response, mapping lowercase JSON keys to nullable fields that default to
 * null.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class POrderRatingResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
