package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * The key "recievable" keeps the payload's spelling.
 */
data class DriverDeliveryFinanceItems(
    @SerializedName("date") val date: String? = null,
    @SerializedName("myEarning") val myEarning: Double? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("payable") val payable: Double = 0.0,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("pickupAndDropupFee") val pickupAndDropupFee: Double? = null,
    @SerializedName("recievable") val recievable: Double = 0.0,
    @SerializedName("deliveryCharge") val deliveryCharge: Double? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("riderIncome") val riderIncome: Double? = null,
    @SerializedName("paymentType") val paymentType: String? = null
)
