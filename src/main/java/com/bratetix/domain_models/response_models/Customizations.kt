/*
 * Named customization group with an amount and a sequence; items holds the parsed
 * CustomizationItems and stays null, not empty, when its key is absent.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class Customizations(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("sequence") val sequence: Int? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("items") val items: List<CustomizationItems>? = null
)
