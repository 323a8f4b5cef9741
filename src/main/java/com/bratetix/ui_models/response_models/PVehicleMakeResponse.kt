/*
 * Gson model of one vehicle make entry, holding id and name. Both are nullable.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PVehicleMakeResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
