/*
 * Gson row for one finance payment: id, amount, completion date and mode. Any key missing from the
 * JSON leaves its field null.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PDriverFinancePaymentItems(
    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("amount")
    val amount: Double? = null,

    @field:SerializedName("completedDate")
    val completedDate: String? = null,

    @field:SerializedName("mode")
    val mode: String? = null
)
