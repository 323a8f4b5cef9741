/*
 * Pairs a location's text with its point coordinates, mapped from JSON by Gson.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class WayPoint(

	@field:SerializedName("locationText")
	val locationText: String? = null,

	@field:SerializedName("point")
	val point: List<Double>? = null
)
