/*
 * Names the trip to cancel with a reason, location text and a point given as a list of doubles,
 * empty unless set.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class CancelTripRequestModel(
    @SerializedName("tripId")
    val tripId: String? = null,

    @SerializedName("point")
    val point: List<Double> = emptyList(),

    @SerializedName("cancelReason")
    val cancelReason: String? = null,

    @SerializedName("locationText")
    val locationText: String? = null
)
