/*
 * Card number plus a payment success flag, each null when the JSON omits it.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class CardSummary(
    @SerializedName("isPaymentSuccess") val isPaymentSuccess: Boolean? = null,
    @SerializedName("cardNo") val cardNo: String? = null
)
