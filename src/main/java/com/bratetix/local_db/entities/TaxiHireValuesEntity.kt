/*
 * Room table holding running totals for a taxi hire: distance, trip time and fee, waiting time and
 * fee, and fee including waiting. There is one row per primary key, and each total is a mutable
 * Double.
 */
package com.bratetix.local_db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_taxi_hire_values")
data class TaxiHireValuesEntity(
    @PrimaryKey @ColumnInfo(name = "primary_key")
    val primaryKey: Int,
    @ColumnInfo(name = "total_distance_up_to") var totalDistanceUpTo: Double = 0.0,
    @ColumnInfo(name = "total_trip_fee_up_to") var totalTripFeeUpTo: Double = 0.0,
    @ColumnInfo(name = "total_trip_time_up_to") var totalTripTimeUpTo: Double = 0.0,
    @ColumnInfo(name = "total_waiting_time_up_to") var totalWaitingTimeUpTo: Double = 0.0,
    @ColumnInfo(name = "total_waiting_fee_up_to") var totalWaitingFeeUpTo: Double = 0.0,
    @ColumnInfo(name = "total_trip_fee_with_waiting_fee") var totalTripFeeWithWaitingFeeUpTo: Double = 0.0

)
