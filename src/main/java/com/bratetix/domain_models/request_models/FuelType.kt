/*
 * Gson model with a name and an id, both nullable and defaulting to null.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class FuelType(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null
)
