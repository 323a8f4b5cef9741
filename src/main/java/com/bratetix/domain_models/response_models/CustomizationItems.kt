/*
 * One line within a customization; itemTotal is taken straight from the JSON and is not derived
 * here from quantity times price.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class CustomizationItems(
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemTotal") val itemTotal: Double? = null,
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("id") val id: String? = null
)
