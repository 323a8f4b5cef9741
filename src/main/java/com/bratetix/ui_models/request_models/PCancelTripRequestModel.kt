/*
 * Trip cancellation request carrying the trip id, a reason, location text and a point, which
 * defaults to an empty list of doubles.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PCancelTripRequestModel(

	@SerializedName("tripId") val tripId : String? = null,
	@SerializedName("point") val point : List<Double> = emptyList(),
	@SerializedName("cancelReason") val cancelReason : String? = null,
	@SerializedName("locationText") val locationText : String? = null
)
