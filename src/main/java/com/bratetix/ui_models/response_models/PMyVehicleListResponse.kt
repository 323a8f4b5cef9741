/*
 * Describes one of the user's vehicles as decoded by Gson, with nested make, model and class
 * objects and a primary flag.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Only isPrimary is a var, so it can be changed after decoding; it is false when the key is
 * absent.
 */
data class PMyVehicleListResponse(
    @SerializedName("registrationNumber") val registrationNumber: String? = null,
    @SerializedName("isPrimary") var isPrimary: Boolean = false,
    @SerializedName("vehicleModel") val vehicleModel: PVehicleModel? = null,
    @SerializedName("vehicleClass") val vehicleClass: PVehicleClass? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("vehicleMake") val vehicleMake: PVehicleMake? = null
)
