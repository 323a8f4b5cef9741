/*
 * Keeps a queue of location samples for taxi hires, one row per sample, each with the running
 * distance, fee, trip time and waiting totals up to that point.
 */
package com.bratetix.local_db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Many rows may share a trip_id. With autoGenerate, an id of 0 counts as unset, so Room assigns
 * the key when the row is inserted.
 */
@Entity(tableName = "taxi_location_queue")
data class TaxiHireLocationQueueEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "primary_key") val id: Int,
    @ColumnInfo(name = "trip_id") val tripId: String,
    @ColumnInfo(name = "created_at") val createdAt: String,

    @Embedded(prefix = "location") val location: LocationEntity,
    @ColumnInfo(name = "total_distance_up_to") val totalDistanceUpTo: Double = 0.0,
    @ColumnInfo(name = "total_trip_fee_up_to") val totalTripFeeUpTo: Double = 0.0,
    @ColumnInfo(name = "total_trip_time_up_to") val totalTripTimeUpTo: Double = 0.0,
    @ColumnInfo(name = "total_waiting_time_up_to") val totalWaitingTimeUpTo: Double = 0.0,
    @ColumnInfo(name = "total_waiting_fee_up_to") val totalWaitingFeeUpTo: Double = 0.0
)
