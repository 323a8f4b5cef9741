/*
 * Immutable value carrying one fare schema's pricing parameters, with Room column names so query
 * results can map onto it.
 */
package com.bratetix.local_db.entities

import androidx.room.ColumnInfo

/**
 * Only id and isOnMeter must be supplied; waitingPerMin, type and vehicleCode may be null, and
 * type maps to a column named after the property because it has no ColumnInfo.
 */
data class FareSchemaEntity(
    @ColumnInfo(name = "primary_key") val id: String,
    @ColumnInfo(name = "free_wait_time") val freeWaitTime: Int = 0,
    @ColumnInfo(name = "waiting_per_min") val waitingPerMin: Double? = null,
    @ColumnInfo(name = "min_distance") val minDistance: Double = 0.0,
    @ColumnInfo(name = "min_rate") val minRate: Double = 0.0,
    @ColumnInfo(name = "additional_time") val additionalTime: Double = 0.0,
    @ColumnInfo(name = "min_time") val minTime: Double = 0.0,
    @ColumnInfo(name = "rate_per_km") val ratePerKM: Double = 0.0,
    @ColumnInfo(name = "rate_per_additional_time") val ratePerAdditionalTime: Double = 0.0,
    val type: String? = null,
    @ColumnInfo(name = "is_on_meter") val isOnMeter: Int,
    @ColumnInfo(name = "vehicle_code") val vehicleCode: String? = null
)
