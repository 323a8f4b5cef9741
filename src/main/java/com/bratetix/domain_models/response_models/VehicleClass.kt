/*
 * Holds a vehicle class's name, image URL and string id; absent keys stay null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class VehicleClass(
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
)
