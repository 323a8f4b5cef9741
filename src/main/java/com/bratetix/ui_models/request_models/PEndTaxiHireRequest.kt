package com.bratetix.ui_models.request_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * **Request to end taxi ride.**
 *
 * This model handles request of json body to submit end of taxi ride
 * data:
 *
 * - [tripId]: The taxi trip id.
 *
 */
data class PEndTaxiHireRequest(
    @Expose
    @SerializedName("tripId")
    private val tripId: String,
    @Expose
    @SerializedName("point")
    private val point: List<Double>,
    @Expose
    @SerializedName("totalDistance")
    private val totalDistance: Double = 0.0,

    @Expose
    @SerializedName("totalTripFee")
    private val totalTripFee: Double = 0.0,

    @Expose
    @SerializedName("totalWaitingTime")
    private val totalWaitingTime: Int = 0,

    @Expose
    @SerializedName("totalWaitingFee")
    private val totalWaitingFee: Double = 0.0,

    @Expose
    @SerializedName("totalTripTime")
    private val totalTripTime: Int = 0

)
