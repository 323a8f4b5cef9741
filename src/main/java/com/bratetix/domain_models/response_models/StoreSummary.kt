/*
 * Holds a store's summary details, such as name, contact number, rating, currency, sector and
 * image URLs, as Gson maps them from JSON.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
data class StoreSummary(
    @SerializedName("coverUrl") val coverUrl: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("sector") val sector: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null
)
