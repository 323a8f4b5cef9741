/*
 * A vehicle class summary: id, name, description, two image fields and vehicleMapMaker, each keyed
 * exactly like its property. Every field is a nullable string defaulting to null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class VehicleClassSummaryResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("vehicleImagePrimary") val vehicleImagePrimary: String? = null,
    @SerializedName("vehicleImageSecondary") val vehicleImageSecondary: String? = null,
    @SerializedName("vehicleMapMaker") val vehicleMapMaker: String? = null
)
