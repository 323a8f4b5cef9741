/*
 * Holds one order as parsed by Gson, with each @SerializedName mapping a capitalized JSON key such
 * as "OrderDateTime" onto a camelCase property. Every property is nullable and defaults to null,
 * so Kotlin generates a no-argument constructor and absent keys stay null. Nested delivery, pickup
 * and location objects are parsed into their own types.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code so an order can travel in an Intent or Bundle, which
 * requires the nested P types to be parcelable too. Only status is var, so it alone can change
 * after parsing.
 */
@Parcelize
data class POrder(
    @SerializedName("OrderDateTime")
    val orderDateTime: String? = null,
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("TabUserId")
    val tabUserId: String? = null,
    @SerializedName("Discount")
    val discount: Double? = null,
    @SerializedName("StoreName")
    val storeName: String? = null,
    @SerializedName("OrderNo")
    val orderNo: String? = null,
    @SerializedName("CustomerId")
    val customerId: String? = null,
    @SerializedName("TotalAmount")
    val totalAmount: Double? = null,
    @SerializedName("DeliveryInfo")
    val deliveryInfo: PDeliveryInfo? = null,
    @SerializedName("PickupLocation")
    val pickupLocation: PPickupLocation? = null,
    @SerializedName("StoreContactNo")
    val storeContactNo: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("DriverContactNo")
    val driverContactNo: String? = null,
    @SerializedName("OrderDriverId")
    val orderDriverId: String? = null,
    @SerializedName("StoreId")
    val storeId: String? = null,
    @SerializedName("CustomerNumber")
    val customerNumber: String? = null,
    @SerializedName("DeliveryFee")
    val deliveryFee: Double? = null,
    @SerializedName("ItemCount")
    val itemCount: Int? = null,
    @SerializedName("PaymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("CustomerName")
    val customerName: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Location")
    val location: PLocation? = null
): Parcelable
