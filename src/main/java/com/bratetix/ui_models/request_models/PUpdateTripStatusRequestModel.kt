/*
 * Trip status update body for Gson; point defaults to an empty list rather than null, so it
 * serializes as an empty array when unset.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PUpdateTripStatusRequestModel(
	@SerializedName("locationText")
	val locationText: String? = null,
	@SerializedName("tripId")
	val tripId: String? = null,
	@SerializedName("point")
	val point: List<Double> = emptyList(),
	@SerializedName("status")
	val status: String? = null,
)
