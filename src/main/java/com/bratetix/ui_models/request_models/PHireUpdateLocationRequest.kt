package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * **Update taxi hire location request class.**
 *
 * This class represents the data model for the hire trip update. It contains the
 * necessary fields required for updating a taxi trip location.
 *
 * @property tripId The unique identifier of the trip.
 * @property point A list containing the coordinates of the current location.
 * @property totalDistanceUpTo The total distance covered up until the current point.
 * @property totalTripFeeUpTo The total trip fee up until the current point.
 * @property totalWaitingTimeUpTo The total waiting time up until the current point.
 * @property totalWaitingFeeUpTo The total waiting fee up until the current point.
 * @property bearing The bearing at the current location.
 * @property index The location index.
 * @property totalTripTimeUpTo  The total trip time up until the current point .
 *
 */
data class PHireUpdateLocationRequest(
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
    private val index: Int = 0,

    @SerializedName("totalTripTimeUpTo")
    private val totalTripTimeUpTo: Int = 0
)
