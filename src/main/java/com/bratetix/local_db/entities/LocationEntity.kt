/*
 * Room table row for one stored location point with coordinates, bearing, optional address and two
 * status flags.
 */
package com.bratetix.local_db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, passing 0 as primaryKey on insert lets Room assign the next id, and the
 * Boolean flags are stored as integer columns.
 */
@Entity(tableName = "location")
data class LocationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "primary_key") val primaryKey: Int,
    val latitude: Double,
    val longitude: Double,
    @ColumnInfo(name = "location_address") val locationName: String? = null,
    val bearing: Double = 0.0,
    val isCompleted: Boolean = false,
    val isRouteChange: Boolean = false
)
