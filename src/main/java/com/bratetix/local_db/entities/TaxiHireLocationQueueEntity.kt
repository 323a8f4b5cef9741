package com.bratetix.local_db.entities

/**
 * Omitted totals default to 0.0, so missing values read as zero.
 */
data class TaxiHireLocationQueueEntity(
    val id: Int,
    val tripId: String,
    val createdAt: String,

    val location: LocationEntity,
    val totalDistanceUpTo: Double = 0.0,
    val totalTripFeeUpTo: Double = 0.0,
    val totalTripTimeUpTo: Double = 0.0,
    val totalWaitingTimeUpTo: Double = 0.0,
    val totalWaitingFeeUpTo: Double = 0.0
)
