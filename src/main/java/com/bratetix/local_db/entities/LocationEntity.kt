package com.bratetix.local_db.entities

/**
 * Only primaryKey and coordinates are required; both flags default to false and bearing to 0.0.
 */
data class LocationEntity(
    val primaryKey: Int,
    val latitude: Double,
    val longitude: Double,
    val locationName: String? = null,
    val bearing: Double = 0.0,
    val isCompleted: Boolean = false,
    val isRouteChange: Boolean = false
)
