/*
 * Gson reads an id, name and image URL from camelCase JSON keys; any absent key leaves its field
 * null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Unlike Order, each field here accepts only its one camelCase key.
 */
data class OrderRatingResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)
