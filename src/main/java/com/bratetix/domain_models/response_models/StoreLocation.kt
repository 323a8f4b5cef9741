/*
 * Holds a store's location as Gson reads it from JSON: a text label, a bearing and a list of point
 * coordinates.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class StoreLocation(
    @SerializedName("locationText") val locationText: String? = null,
    @SerializedName("bearing") val bearing: Int? = null,
    @SerializedName("point") val point: List<Double?>? = listOf()
)
