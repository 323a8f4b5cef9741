/*
 * Holds a payment amount, an integer id and an image URL, each written by Gson under a key
 * matching its property name.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class AddDriverPaymentRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String
)
