package com.bratetix.local_db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row keyed by primaryKey. Each running total reads 0.0 until a value is written to it.
 */
@Entity(tableName = "tbl_taxi_hire_values")
data class TaxiHireValuesEntity(
    @PrimaryKey
    val primaryKey: Int,
    var totalDistanceUpTo: Double = 0.0,
    var totalTripFeeUpTo: Double = 0.0,
    var totalTripTimeUpTo: Double = 0.0,
    var totalWaitingTimeUpTo: Double = 0.0,
    var totalWaitingFeeUpTo: Double = 0.0,
    var totalTripFeeWithWaitingFeeUpTo: Double = 0.0

)
