package com.bratetix.local_db.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by orderId; both locations are stored as columns of the same row, and
 * isPrimaryOrder defaults to 0.
 */
@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey val orderId: String,
    val orderNumber: String,
    val orderDateTime: String?=null,
    val totalAmount: Double?=null,
    val customerContact: String?=null,
    var storeName: String?=null,
    val storeContact: String?=null,
    val customerName: String?=null,
    val storeId: String?=null,
    val orderStatus: String,
    @Embedded val pickupLocation: LocationEntity,
    val isPrimaryOrder: Int = 0,
    @Embedded val deliveryLocation: LocationEntity
)
