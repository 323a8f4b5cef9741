package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * allowRating and totalItemCountInPagination are vars set after parsing; the latter has no
 * SerializedName and is matched by its field name.
 */
@Parcelize
data class PMyHireItems(
	@SerializedName("paymentMethod") val paymentMethod: String? = null,
	@SerializedName("totalDistance") val totalDistance: Double? = null,
	@SerializedName("totalWaitingTime") val totalWaitingTime: Double? = null,
	@SerializedName("totalTripTime") val totalTripTime: Double? = null,
	@SerializedName("totalWaitingFee") val totalWaitingFee: Double? = null,
	@SerializedName("discount") val discount: Double? = null,
	@SerializedName("bonus") val bonus: Double? = null,
	@SerializedName("pickupFee") val pickupFee: Double? = null,
	@SerializedName("myTripIncome") val myTripIncome: Double? = null,
	@SerializedName("id") val id: String? = null,
	@SerializedName("tripNo") val tripNo: String? = null,
	@SerializedName("from") val from: String? = null,
	@SerializedName("to") val to: String? = null,
	@SerializedName("amount") val amount: Double? = null,
	@SerializedName("pickupTime") val pickupTime: String? = null,
	@SerializedName("status") val status: String? = null,
	@SerializedName("estimatedFee") val estimatedFee: Double? = null,
	@SerializedName("allowRating") var allowRating: Boolean? = null,
	@SerializedName("vehicleClass") val vehicleClass: PVehicleClass? = null,
	var totalItemCountInPagination: Int = 0
) : Parcelable
