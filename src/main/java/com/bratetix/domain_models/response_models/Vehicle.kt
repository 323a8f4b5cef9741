/*
 * Describes one vehicle, with make, model and class parsed by Gson as nested objects.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * id is Any?, so Gson yields a Double for numeric JSON ids.
 */
data class Vehicle(
    @SerializedName("registrationNumber") val registrationNumber: String? = null,
    @SerializedName("isPrimary") val isPrimary: Boolean? = null,
    @SerializedName("vehicleModel") val vehicleModel: VehicleModel? = null,
    @SerializedName("vehicleClass") val vehicleClass: VehicleClass? = null,
    @SerializedName("id") val id: Any? = null,
    @SerializedName("vehicleMake") val vehicleMake: VehicleMake? = null
)
