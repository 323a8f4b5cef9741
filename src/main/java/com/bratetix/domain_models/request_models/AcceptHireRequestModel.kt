/*
 * Carries a trip acceptance body whose fields Gson writes under the annotated JSON keys, with
 * point sent as a number array.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class AcceptHireRequestModel(
    @SerializedName("locationText")
    val locationText: String,
    @SerializedName("tripId")
    val tripId: String,
    @SerializedName("point")
    val point: MutableList<Double>
)
