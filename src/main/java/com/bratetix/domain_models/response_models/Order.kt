package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads either the PascalCase or the camelCase key for each field, but writes only the
 * PascalCase one. A missing key leaves its field null, pickupLocation and location included.
 * Type, DriverContactNo and OrderDriverId are read as Any?, so they hold whatever JSON shape
 * arrives.
 */
data class Order(
    @SerializedName(value = "OrderDateTime", alternate = ["orderDateTime"])
    val orderDateTime: String? = null,
    @SerializedName(value = "Status", alternate = ["status"])
    val status: String? = null,
    @SerializedName(value = "TabUserId", alternate = ["tabUserId"])
    val tabUserId: String? = null,
    @SerializedName(value = "Discount", alternate = ["discount"])
    val discount: Double? = null,
    @SerializedName(value = "StoreName", alternate = ["storeName"])
    val storeName: String? = null,
    @SerializedName(value = "OrderNo", alternate = ["orderNo"])
    val orderNo: String? = null,
    @SerializedName(value = "CustomerId", alternate = ["customerId"])
    val customerId: String? = null,
    @SerializedName(value = "TotalAmount", alternate = ["totalAmount"])
    val totalAmount: Double? = null,
    @SerializedName(value = "DeliveryInfo", alternate = ["deliveryInfo"])
    val deliveryInfo: DeliveryInfo? = null,
    @SerializedName(value = "PickupLocation", alternate = ["pickupLocation"])
    val pickupLocation: PickupLocation? = null,
    @SerializedName(value = "StoreContactNo", alternate = ["storeContactNo"])
    val storeContactNo: String? = null,
    @SerializedName(value = "Type", alternate = ["type"])
    val type: Any? = null,
    @SerializedName(value = "DriverContactNo", alternate = ["driverContactNo"])
    val driverContactNo: Any? = null,
    @SerializedName(value = "OrderDriverId", alternate = ["orderDriverId"])
    val orderDriverId: Any? = null,
    @SerializedName(value = "StoreId", alternate = ["storeId"])
    val storeId: String? = null,
    @SerializedName(value = "CustomerNumber", alternate = ["customerNumber"])
    val customerNumber: String? = null,
    @SerializedName(value = "DeliveryFee", alternate = ["deliveryFee"])
    val deliveryFee: Double? = null,
    @SerializedName(value = "ItemCount", alternate = ["itemCount"])
    val itemCount: Int? = null,
    @SerializedName(value = "PaymentMethod", alternate = ["paymentMethod"])
    val paymentMethod: String? = null,
    @SerializedName(value = "CustomerName", alternate = ["customerName"])
    val customerName: String? = null,
    @SerializedName(value = "Id", alternate = ["id"])
    val id: String? = null,
    @SerializedName(value = "Location", alternate = ["location"])
    val location: Location? = null,
)
