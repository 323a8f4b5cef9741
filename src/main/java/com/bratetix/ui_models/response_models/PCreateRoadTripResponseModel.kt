/*
 * Holds the reply to creating a road trip, filled by Gson from its JSON keys; any key missing from
 * the reply leaves that field null, and only wayPoints can be reassigned afterwards.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PCreateRoadTripResponseModel(

	@SerializedName("fareScheme") val fareScheme : PFareSchema? = null,
	@SerializedName("tripId") val tripId : String? = null,
	@SerializedName("tripNo") val tripNo : String? = null,
	@SerializedName("status") val status : String? = null,
	@SerializedName("wayPoints") var wayPoints : List<PWayPointsItem>? = null
)
