/*
 * Models a trip reply read from JSON: its fare scheme, trip id, trip number and status text.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, including the nested FareSchema.
 */
data class RoadTripResponse(
    @SerializedName("fareScheme")
    val fareScheme: FareSchema? = null,
    @SerializedName("tripId")
    val tripId: String? = null,
    @SerializedName("tripNo")
    val tripNo: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
