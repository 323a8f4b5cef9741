/*
 * Holds a vehicle's registration number, class, model and make as mutable, nullable strings that
 * Gson fills from the matching JSON keys.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PPrimaryVehicle(
    @SerializedName("registrationNumber")
    var registrationNumber: String? = null,
    @SerializedName("vehicleClass")
    var vehicleClass: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("make")
    var make: String? = null
)
