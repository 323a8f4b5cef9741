/*
 * One payment record with an amount, a date as text, an image link and a status string. Every
 * field is nullable and defaults to null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class DriverPaymentItems(
    @SerializedName("id") val id: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("status") val status: String? = null
)
