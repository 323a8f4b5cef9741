package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * point holds longitude first, then latitude.
 */
data class Location(
    @SerializedName(value = "locationText", alternate = ["LocationText"]) val locationText: String? = null,
    @SerializedName(value = "bearing", alternate = ["Bearing"]) val bearing: Int? = null,
    @SerializedName(value = "point", alternate = ["Point"]) val point: List<Double>? = null
)
