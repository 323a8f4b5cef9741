/*
 * Holds one hire record decoded by Gson from JSON, with each property read from the key named in
 * its SerializedName annotation. It is a plain value holder with no logic, and equality and
 * copying come from the data class.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so a key that is absent from the JSON or sent
 * as null leaves that property null. Callers must null-check amounts, times and other fields
 * before using them.
 */
data class MyHireItems(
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
	@SerializedName("allowRating") val allowRating: Boolean? = null,
	@SerializedName("vehicleClass") val vehicleClass: VehicleClass? = null
)
