/*
 * Holds one trip as Gson maps it from JSON: the customer, passenger, way points and fare schema as
 * nested objects, plus the trip number, estimated fee and distance, payment method, app charge,
 * status and road-trip flag.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Most fields accept a capitalized key and a camelCase alternate, so either "TripNo" or "tripNo"
 * fills tripNo. The status is read from "TripStatus" or "status", while hireValueUpTo and
 * isRoadTrip have only one key each.
 */
data class Trip(
    @SerializedName("Customer", alternate = ["customer"]) val customer: Customer? = null,
    @SerializedName("WayPoints", alternate = ["wayPoints"]) val wayPoints: List<WayPointsItem?>? = null,
    @SerializedName("CustomerRatingSummary", alternate = ["customerRatingSummary"]) val customerRatingSummary: CustomerRatingSummary? = null,
    @SerializedName( "TripNo" , alternate = ["tripNo"]) val tripNo: String? = null,
    @SerializedName("EstimatedFee" , alternate = ["estimatedFee"]) val estimatedFee: Double? = null,
    @SerializedName("EstimatedDistance" , alternate = ["estimatedDistance"]) val estimatedDistance: Double? = null,
    @SerializedName("PaymentMethod" , alternate = ["paymentMethod"]) val paymentMethod: String? = null,
    @SerializedName("FareSchema" , alternate = ["fareSchema"]) val fareSchema: FareSchema? = null,
    @SerializedName("Id" , alternate = ["id"]) val id: String? = null,
    @SerializedName("Passenger" , alternate = ["passenger"]) val passenger: Passenger? = null,
    @SerializedName("AppCharge" , alternate = ["appCharge"]) val appCharge: Double? = null,
    @SerializedName("TripStatus", alternate = ["status"]) val tripStatus: String? = null,
    @SerializedName("hireValueUpTo") val hireValueUpTo: HireValueUpTo? = null,
    @SerializedName("isRoadTrip") val isRoadTrip : Boolean? = null
)
