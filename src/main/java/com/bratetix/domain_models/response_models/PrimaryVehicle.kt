/*
 * Carries a vehicle's registration number, class, model and make as read from JSON with Gson.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the same-named key, and all default to null.
 */
data class PrimaryVehicle(
    @SerializedName("registrationNumber")
    val registrationNumber: String? = null,
    @SerializedName("vehicleClass")
    val vehicleClass: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("make")
    val make: String? = null,
)
