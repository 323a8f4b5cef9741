/*
 * Holds one taxi trip as a Room row in the "taxi" table, keyed by trip_id, so each trip has at
 * most one row. The fare settings and the running hire totals are flattened into that same row as
 * embedded columns, and the waypoint list is kept in a single column.
 */
package com.bratetix.local_db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Embedded prefixes are joined to field names with no separator, giving columns such as
 * fare_schema plus the field name. The waypoint list needs a registered type converter before Room
 * can store it. estimatedFee and estimatedDistance take their field names as column names.
 */
@Entity(tableName = "taxi")
data class TaxiEntity(
    @PrimaryKey @ColumnInfo(name = "trip_id") val tripId: String,
    @ColumnInfo(name = "trip_no") val tripNumber: String,
    @ColumnInfo(name = "app_charge") val appCharge: Double = 0.0,
    val estimatedFee: Double = 0.0,
    val estimatedDistance: Double = 0.0,
    @ColumnInfo(name = "customer_id") val customerId: String? = null,
    @ColumnInfo(name = "customer_name") val customerName: String? = null,
    @ColumnInfo(name = "customer_contact") val customerContact: String? = null,
    @ColumnInfo(name = "customer_rating_value") val customerRatingValue: Double = 0.0,
    @ColumnInfo(name = "customer_rated_count") val customerRatedCount: Int = 0,
    // Passenger
    @ColumnInfo(name = "passenger_id") val passengerId: String? = null,
    @ColumnInfo(name = "passenger_name") val passengerName: String? = null,
    @ColumnInfo(name = "passenger_contact") val passengerContact: String? = null,

    @ColumnInfo(name = "trip_status") val tripStatus: String,
    @ColumnInfo(name = "payment_method_name") val paymentMethodName: String,
    @ColumnInfo(name = "estimate_total") val estimateTotal: Double,
    @ColumnInfo(name = "estimate_fee") val estimateFee: Double,
    @ColumnInfo(name = "trip_type") val tripType: String,

    @ColumnInfo(name = "way_points_list") val wayPoints: List<LocationEntity> = mutableListOf(),

    @Embedded(prefix = "fare_schema") val fareSchema: FareSchemaEntity,

    @Embedded(prefix = "hire_values_up_to_now") var hireValuesUpToNow: TaxiHireValuesEntity,
)
