/*
 * One payment row: its id, amount, completion date as text and mode. Each field is null when its
 * key is absent.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class DriverFinancePaymentItems(
    @SerializedName("id") val id: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("completedDate") val completedDate: String? = null,
    @SerializedName("mode") val mode: String? = null
)
