/*
 * A make's name and id. Both default to null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class VehicleMake(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
)
