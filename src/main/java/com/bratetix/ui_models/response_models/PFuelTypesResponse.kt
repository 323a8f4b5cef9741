/*
 * Gson model of one fuel type option, holding id and name. A null name makes toString return an
 * empty string.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * The spinner shows toString(), so it gives the name.
 */
data class PFuelTypesResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
) {
    override fun toString(): String = name ?: ""
}
