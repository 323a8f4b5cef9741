package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * id and name are passed on to the add-vehicle screen, so they are never null here.
 */
data class PVehicleClassSummaryResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("vehicleImagePrimary") val vehicleImagePrimary: String? = null,
    @SerializedName("vehicleImageSecondary") val vehicleImageSecondary: String? = null,
    @SerializedName("vehicleMapMaker") val vehicleMapMaker: String? = null
)
