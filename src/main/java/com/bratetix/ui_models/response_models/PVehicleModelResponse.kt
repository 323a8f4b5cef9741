/*
 * Gson model of one vehicle model entry, holding id and name. Both are nullable.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PVehicleModelResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
