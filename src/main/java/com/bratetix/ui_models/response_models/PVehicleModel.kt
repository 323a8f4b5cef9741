/*
 * Gson model of the vehicle model nested in PVehicle. Both name and id are nullable.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PVehicleModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
)
