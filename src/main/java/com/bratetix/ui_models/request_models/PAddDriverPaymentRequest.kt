/*
 * Gson writes these fields under the keys amount, id and imageUrl.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName


data class PAddDriverPaymentRequest(
    @SerializedName("amount")
    var amount: Double = 0.00,
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("imageUrl")
    var imageUrl: String? = null
)
