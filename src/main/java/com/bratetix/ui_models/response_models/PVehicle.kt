package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * id is Any?, as in Vehicle: a JSON number arrives as a Double, a string as a String.
 */
data class PVehicle(
    @SerializedName("registrationNumber") val registrationNumber: String? = null,
    @SerializedName("isPrimary") val isPrimary: Boolean? = null,
    @SerializedName("vehicleModel") val vehicleModel: PVehicleModel? = null,
    @SerializedName("vehicleClass") val vehicleClass: PVehicleClass? = null,
    @SerializedName("id") val id: Any? = null,
    @SerializedName("vehicleMake") val vehicleMake: PVehicleMake? = null
)
