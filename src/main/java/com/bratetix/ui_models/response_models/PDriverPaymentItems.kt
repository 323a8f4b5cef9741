/*
 * Gson row for one payment: id, amount, date, image URL and status. @field: places each
 * SerializedName on the backing field that Gson reads.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PDriverPaymentItems(
    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("amount")
    val amount: Double? = null,

    @field:SerializedName("date")
    val date: String? = null,

    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
