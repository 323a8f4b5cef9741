/*
 * Holds one trip's finance entry as decoded from JSON and lets it travel between Android
 * components as a Parcelable. Gson fills each property from the key named in its SerializedName
 * annotation, and the Parcelize plugin builds the parcel code from the same constructor
 * properties, so adding a field here covers both paths.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; keys
 * missing from the JSON then leave amounts at 0.0 and strings at null. The receivable property
 * reads the key spelled "recievable", which must match the payload.
 */
@Parcelize
data class PDriverTaxiFinanceItems(
    @field:SerializedName("date")
    val date: String? = null,

    @field:SerializedName("myEarning")
    val myEarning: Double = 0.0,

    @field:SerializedName("tripId")
    val tripId: String? = null,

    @field:SerializedName("paymentType")
    val paymentType: String? = null,

    @field:SerializedName("grossFee")
    val grossFee: Double = 0.0,

    @field:SerializedName("googleCost")
    val googleCost: Double = 0.0,

    @field:SerializedName("total")
    val total: Double = 0.0,

    @field:SerializedName("payable")
    val payable: Double = 0.0,

    @field:SerializedName("recievable")
    val receivable: Double = 0.0,

    @field:SerializedName("baseFee")
    val baseFee: Double = 0.0,

    @field:SerializedName("distanceCharge")
    val distanceCharge: Double = 0.0,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("waitingCharge")
    val waitingCharge: Double = 0.0,

    @field:SerializedName("riderIncome")
    val riderIncome: Double = 0.0,

    @field:SerializedName("commission")
    val commission: Double = 0.0,

    @field:SerializedName("pickupBonus")
    val pickupBonus: Double = 0.0,

    @field:SerializedName("bonus")
    val bonus: Double = 0.0,

    @field:SerializedName("discount")
    val discount: Double = 0.0
) : Parcelable
