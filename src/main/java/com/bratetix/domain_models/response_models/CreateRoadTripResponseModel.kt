/*
 * Road-trip creation result holding trip ids, a status string and a nested FareSchema; absent JSON
 * keys leave fields null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class CreateRoadTripResponseModel(
    @SerializedName("fareScheme") val fareScheme: FareSchema? = null,
    @SerializedName("tripId") val tripId: String? = null,
    @SerializedName("tripNo") val tripNo: String? = null,
    @SerializedName("status") val status: String? = null
)
