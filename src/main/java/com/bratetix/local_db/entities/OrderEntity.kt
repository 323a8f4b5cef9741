/*
 * Defines how Room stores one order as a row of the "order" table, keyed by order_id, with the
 * customer and store details optional.
 */
package com.bratetix.local_db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both locations share one LocationEntity type, so each is embedded with its own prefix. Room adds
 * the prefix to the front of each column name with no separator, which keeps the pickup and
 * delivery columns from clashing in the row.
 */
@Entity(tableName = "order")
data class OrderEntity(
    @PrimaryKey @ColumnInfo(name = "order_id") val orderId: String,
    @ColumnInfo(name = "order_no") val orderNumber: String,
    @ColumnInfo(name = "order_date_time") val orderDateTime: String?=null,
    @ColumnInfo(name = "total_amount") val totalAmount: Double?=null,
    @ColumnInfo(name = "customer_contact") val customerContact: String?=null,
    @ColumnInfo(name = "store_name") var storeName: String?=null,
    @ColumnInfo(name = "store_contact") val storeContact: String?=null,
    @ColumnInfo(name = "customer_name") val customerName: String?=null,
    @ColumnInfo(name = "store_id") val storeId: String?=null,
    @ColumnInfo(name = "order_status") val orderStatus: String,
    @Embedded(prefix = "pickup_location") val pickupLocation: LocationEntity,
    @ColumnInfo(name = "is_primary") val isPrimaryOrder: Int = 0,
    @Embedded(prefix = "delivery_destination") val deliveryLocation: LocationEntity,
    @ColumnInfo(name = "customer_id") val customerId: String? = null
)
