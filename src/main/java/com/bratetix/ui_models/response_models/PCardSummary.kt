/*
 * Card payment result read from JSON. The success flag is nullable, so a missing value stays
 * distinct from false.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PCardSummary (
    @SerializedName("isPaymentSuccess")
    val isPaymentSuccess: Boolean?=null,
    @SerializedName("cardNo")
    val cardNo: String?=null,
)
