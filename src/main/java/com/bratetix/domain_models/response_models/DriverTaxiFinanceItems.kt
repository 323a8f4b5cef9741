/*
 * Maps one taxi-trip finance entry for a driver from JSON through Gson, carrying the fee parts,
 * the driver's earning and the amounts payable or receivable.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * The receivable property reads the JSON key recievable, so changing that string stops it
 * matching. Commission, pickupBonus, bonus and discount default to 0.0 instead of null, so a
 * missing key reads as zero.
 */
data class DriverTaxiFinanceItems (
    @SerializedName("date") val date: String? = null,
    @SerializedName("myEarning") val myEarning: Double? = null,
    @SerializedName("tripId") val tripId: String? = null,
    @SerializedName("paymentType") val paymentType: String? = null,
    @SerializedName("grossFee") val grossFee: Double? = null,
    @SerializedName("googleCost") val googleCost: Double? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("payable") val payable: Double? = null,
    @SerializedName("recievable") val receivable: Double? = null,
    @SerializedName("baseFee") val baseFee: Double? = null,
    @SerializedName("distanceCharge") val distanceCharge: Double? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("waitingCharge") val waitingCharge: Double? = null,
    @SerializedName("riderIncome") val riderIncome: Double? = null,
    @SerializedName("commission") val commission: Double = 0.0,
    @SerializedName("pickupBonus") val pickupBonus: Double = 0.0,
    @SerializedName("bonus") val bonus: Double = 0.0,
    @SerializedName("discount") val discount: Double = 0.0
)
