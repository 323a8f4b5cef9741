/*
 * Request body for starting a road trip that nests waypoint items from the response models and a
 * PPickupInfo, so Gson writes them as a JSON array and a nested object. The estimated amount is an
 * Int.
 */
package com.bratetix.ui_models.request_models

import com.bratetix.ui_models.response_models.PWayPointsItem
import com.google.gson.annotations.SerializedName

data class PStartRoadTripRequestModel(

	@field:SerializedName("wayPoints")
	val wayPoints: List<PWayPointsItem>? = null,

	@field:SerializedName("paymentMethod")
	val paymentMethod: String? = null,

	@field:SerializedName("pickupInfo")
	val pickupInfo: PPickupInfo? = null,

	@field:SerializedName("estimatedAmount")
	val estimatedAmount: Int? = null
)
