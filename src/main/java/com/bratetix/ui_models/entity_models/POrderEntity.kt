/*
 * Holds one order's identifiers, customer and store details, total, status and its pickup and
 * delivery locations.
 */
package com.bratetix.ui_models.entity_models

/**
 * Only ids, status and both locations lack defaults; storeName, orderStatus and isPrimaryOrder are
 * var, so copies made with copy() still share later in-place edits to the original.
 */
data class POrderEntity(
    val orderId: String,
    val orderNumber: String,
    val orderDateTime: String? = null,
    val totalAmount: Double? = null,
    val customerContact: String? = null,
    var storeName: String? = null,
    val storeContact: String? = null,
    val customerName: String? = null,
    val storeId: String?= null,
    var orderStatus: String,
    val pickupLocation:PLocationEntity,
    var isPrimaryOrder: Int = 0,
    val deliveryLocation: PLocationEntity,
    val customerId: String? = null,

)
