package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Times are in minutes and the distance in km, as the server sends them.
 */
data class HireValueUpTo(
    @SerializedName("totalTripTimeUpTo") val totalTripTimeUpTo: Double = 0.0,
    @SerializedName("totalDistanceUpTo") val totalDistanceUpTo: Double = 0.0,
    @SerializedName("totalWaitingTimeUpTo") val totalWaitingTimeUpTo: Double = 0.0,
    @SerializedName("totalTripFeeUpTo") val totalTripFeeUpTo: Double = 0.0,
    @SerializedName("totalWaitingFeeUpTo") val totalWaitingFeeUpTo: Double = 0.0
)
