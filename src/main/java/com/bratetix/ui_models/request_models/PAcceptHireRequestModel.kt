/*
 * Holds a trip id, location text and a numeric point list, which Gson writes under the given keys.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PAcceptHireRequestModel(
    @SerializedName("locationText")
    val locationText: String,
    @SerializedName("tripId")
    val tripId: String,
    @SerializedName("point")
    val point: List<Double>
)
