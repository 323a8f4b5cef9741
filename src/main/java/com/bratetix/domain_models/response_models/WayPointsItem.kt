/*
 * Gson response model for one route waypoint: a coordinate list, optional location text and
 * completion and route-change flags, each read from a camelCase or capitalised key.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class WayPointsItem(

	@SerializedName(value = "locationText",alternate = ["LocationText"])
	val locationText: String? = null,

	@SerializedName(value = "point",alternate = ["Point"])
	val point: List<Double>,

	@SerializedName(value = "isCompleted",alternate = ["IsCompleted"])
	val isCompleted: Boolean,

	@SerializedName(value = "isRouteChange",alternate = ["IsRouteChange"])
	val isRouteChange: Boolean
)
