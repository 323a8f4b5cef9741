/*
 * A mid-trip location update; every running total, the bearing, the index and the trip time
 * default to zero, so a caller can send just a trip id and point.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class HireUpdateLocationRequest(
    @SerializedName("tripId")
    private var tripId: String,
    @SerializedName("point")
    private val point: List<Double>,
    @SerializedName("totalDistanceUpTo")
    private val totalDistanceUpTo: Double = 0.0,
    @SerializedName("totalTripFeeUpTo")
    private val totalTripFeeUpTo: Double = 0.0,
    @SerializedName("totalWaitingTimeUpTo")
    private val totalWaitingTimeUpTo: Int = 0,
    @SerializedName("totalWaitingFeeUpTo")
    private val totalWaitingFeeUpTo: Double = 0.0,
    @SerializedName("bearing")
    private val bearing: Double = 0.0,
    @SerializedName("index")
    private val index : Int = 0,
    @SerializedName("totalTripTimeUpTo")
    private val totalTripTimeUpTo : Int = 0
)
