/*
 * Holds the details of one trip as Gson decodes them from JSON: fares and charges, route endpoints
 * and waypoints, timings, status, and the linked driver, passenger, customer, vehicle, card and
 * fare schema objects. Each @field:SerializedName puts the JSON key on the backing field, which
 * Gson's reflection reads and writes, so renaming a Kotlin property leaves the mapping unchanged.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call. Keys absent from the JSON then keep these defaults: fee and amount fields read 0.0,
 * wayPoints is an empty list, and the rest are null.
 */
data class ViewTripResponse(

	@field:SerializedName("cardSummary")
	val cardSummary: CardSummary? = null,

	@field:SerializedName("bonus")
	val bonus: Double = 0.0,

	@field:SerializedName("myTripIncome")
	val myTripIncome: Double = 0.0,

	@field:SerializedName("discount")
	val discount: Double = 0.0,

	@field:SerializedName("vehicle")
	val vehicle: Vehicle? = null,

	@field:SerializedName("totalTripFee")
	val totalTripFee: Double = 0.0,

	@field:SerializedName("appCharge")
	val appCharge: Double = 0.0,

	@field:SerializedName("pickupTime")
	val pickupTime: String? = null,

	@field:SerializedName("totalTripTime")
	val totalTripTime: Int? = null,

	@field:SerializedName("vehicleClass")
	val vehicleClass: VehicleClass? = null,

	@field:SerializedName("from")
	val from: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("totalDistance")
	val totalDistance: Double? = null,

	@field:SerializedName("estimatedFee")
	val estimatedFee: Double = 0.0,

	@field:SerializedName("totalWaitingFee")
	val totalWaitingFee: Double = 0.0,

	@field:SerializedName("totalTime")
	val totalTime: Double? = null,

	@field:SerializedName("tripNo")
	val tripNo: String? = null,

	@field:SerializedName("additionalCharge")
	val additionalCharge: Double = 0.0,

	@field:SerializedName("totalAmount")
	val totalAmount: Double = 0.0,

	@field:SerializedName("driver")
	val driver: Driver? = null,

	@field:SerializedName("passenger")
	val passenger: Passenger? = null,

	@field:SerializedName("wayPoints")
	val wayPoints: List<WayPointsItem> = emptyList(),

	@field:SerializedName("totalWaitingTime")
	val totalWaitingTime: Double? = null,

	@field:SerializedName("paymentMethod")
	val paymentMethod: String? = null,

	@field:SerializedName("pickupFee")
	val pickupFee: Double = 0.0,

	@field:SerializedName("to")
	val to: String? = null,

	@field:SerializedName("fareSchema")
	val fareSchema: FareSchema? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("customer")
	val customer: Customer? = null
)
