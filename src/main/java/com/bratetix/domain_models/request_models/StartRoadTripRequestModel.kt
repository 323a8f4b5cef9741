/*
 * Request body that starts a road trip, reusing the response-side WayPoint type for its route
 * points.
 */
package com.bratetix.domain_models.request_models

import com.bratetix.domain_models.response_models.WayPoint
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; estimatedAmount is a whole Int.
 */
data class StartRoadTripRequestModel(
    @SerializedName("wayPoints") val wayPoints: List<WayPoint>? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("pickupInfo") val pickupInfo: PickupInfo? = null,
    @SerializedName("estimatedAmount") val estimatedAmount: Int? = null
)
