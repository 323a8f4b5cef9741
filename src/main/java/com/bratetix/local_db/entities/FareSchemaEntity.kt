package com.bratetix.local_db.entities

/**
 * Only id and isOnMeter must be given; an omitted waitingPerMin stays null rather than zero.
 */
data class FareSchemaEntity(
    val id: String,
    val freeWaitTime: Int = 0,
    val waitingPerMin: Double? = null,
    val minDistance: Double = 0.0,
    val minRate: Double = 0.0,
    val additionalTime: Double = 0.0,
    val minTime: Double = 0.0,
    val ratePerKM: Double = 0.0,
    val ratePerAdditionalTime: Double = 0.0,
    val type: String? = null,
    val isOnMeter: Int,
    val vehicleCode: String? = null
)
