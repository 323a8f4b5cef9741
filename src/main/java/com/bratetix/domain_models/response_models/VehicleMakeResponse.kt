/*
 * A make as listed by the server: an id and a name, both nullable.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class VehicleMakeResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
