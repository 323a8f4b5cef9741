/*
 * Holds one order's summary as read from JSON by Gson, with each property bound to the key named
 * in its @SerializedName. Nested objects for the store, shipping, location and delivery info, plus
 * the list of MyOrderItems, are parsed into their own types. Amounts are Doubles and the order
 * date and time stays a raw String, so any arithmetic or date parsing happens in callers.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use. Any key missing from the JSON stays null, so readers must null-check every field,
 * flags included.
 */
data class OrderViewSummaryResponse(
    @SerializedName("isMarketPlace")
    val isMarketPlace: Boolean? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("driverContactNo")
    val driverContactNo: String? = null,

    @SerializedName("grossTotal")
    val grossTotal: Double? = null,

    @SerializedName("paymentAfterCredits")
    val paymentAfterCredits: Double? = null,

    @SerializedName("discount")
    val discount: Double? = null,

    @SerializedName("creditsUsed")
    val creditsUsed: Double? = null,

    @SerializedName("storeSummary")
    val storeSummary: StoreSummary? = null,

    @SerializedName("total")
    val total: Double? = null,

    @SerializedName("shipping")
    val shipping: Shipping? = null,

    @SerializedName("storeLocation")
    val storeLocation: StoreLocation? = null,

    @SerializedName("tourismTax")
    val tourismTax: Double? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("orderDateTime")
    val orderDateTime: String? = null,

    @SerializedName("municipalityTax")
    val municipalityTax: Double? = null,

    @SerializedName("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null,

    @SerializedName("isCreditsApplied")
    val isCreditsApplied: Boolean? = null,

    @SerializedName("orderNo")
    val orderNo: String? = null,

    @SerializedName("isRated")
    val isRated: Boolean? = null,

    @SerializedName("vat")
    val vat: Double? = null,

    @SerializedName("customerName")
    val customerName: String? = null,

    @SerializedName("deliveryFee")
    val deliveryFee: Double? = null,

    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @SerializedName("items")
    val items: List<MyOrderItems>? = null,

    @SerializedName("customerPhoneNumber")
    val customerPhoneNumber: String? = null,

    @SerializedName("status")
    val status: String? = null
)
