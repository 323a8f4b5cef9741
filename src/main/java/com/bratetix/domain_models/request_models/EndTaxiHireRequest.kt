/*
 * Final trip totals and last point, serialized by Gson under each @SerializedName key; every total
 * defaults to zero, so a caller may pass only tripId and point, and the private fields are read
 * only by reflection.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EndTaxiHireRequest(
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
    private val totalTripTime: Int = 0,
)
