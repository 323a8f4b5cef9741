/*
 * Gson body for a trip status update. Every field has a default, so Gson leaves out null fields
 * and writes point as an empty array unless coordinates are given.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class UpdateTripStatusRequestModel(
    @SerializedName("locationText")
    val locationText:String?=null,

    @SerializedName("tripId")
    val tripId:String?=null,

    @SerializedName("point")
    val point: List<Double> = emptyList(),

    @SerializedName("status")
    val status:String?=null
)
