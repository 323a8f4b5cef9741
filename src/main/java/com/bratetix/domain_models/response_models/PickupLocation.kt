/*
 * Holds a pickup place parsed by Gson, which accepts either the capitalized or the camel-case JSON
 * key for each field.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * On serialization Gson writes the capitalized names, such as Point.
 */
data class PickupLocation(
    @SerializedName(value = "LocationText", alternate = ["locationText"])
    val locationText: String? = null,

    @SerializedName(value = "Point", alternate = ["point"])
    val point: List<Double>,

    @SerializedName(value = "Bearing", alternate = ["bearing"])
    val bearing: Int? = null
)
