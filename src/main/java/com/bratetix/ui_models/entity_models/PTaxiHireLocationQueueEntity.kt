/*
 * Pairs a trip location with cumulative distance, fee, time and waiting totals up to it; id
 * defaults to null, totals to zero.
 */
package com.bratetix.ui_models.entity_models

data class PTaxiHireLocationQueueEntity(
    val id: Int? = null,
    val tripId: String,
    val createdAt: String,
    val location: PLocationEntity,
    val totalDistanceUpTo: Double = 0.0,
    val totalTripFeeUpTo: Double = 0.0,
    val totalTripTimeUpTo: Double = 0.0,
    val totalWaitingTimeUpTo: Double = 0.0,
    val totalWaitingFeeUpTo: Double = 0.0,
)
