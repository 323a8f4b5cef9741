package com.bratetix.local_db.entities

/**
 * Only hireValuesUpToNow is var, so reassigning it changes equals and hashCode; don't do so while
 * the instance is a map key or set member.
 */
data class TaxiEntity(
    val tripId: String,
    val tripNumber: String,
    val appCharge: Double = 0.0,
    val estimatedFee: Double = 0.0,
    val estimatedDistance: Double = 0.0,
    val customerId: String? = null,
    val customerName: String? = null,
    val customerContact: String? = null,
    val customerRatingValue: Double = 0.0,
    val customerRatedCount: Int = 0,
    // Passenger
    val passengerId: String? = null,
    val passengerName: String? = null,
    val passengerContact: String? = null,

    val tripStatus: String,
    val paymentMethodName: String,
    val estimateTotal: Double,
    val estimateFee: Double,
    val tripType: String,

    val wayPoints: List<LocationEntity> = mutableListOf(),

    val fareSchema: FareSchemaEntity,

    var hireValuesUpToNow: TaxiHireValuesEntity,
)
