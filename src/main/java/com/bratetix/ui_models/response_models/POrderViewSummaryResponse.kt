/*
 * Gson-mapped summary of a single order: the amounts (gross total, discount, VAT, tourism and
 * municipality taxes, delivery fee, credits and the payment left after them), store and delivery
 * details, the ordered items and the status. Gson fills each property from the JSON key named in
 * its SerializedName annotation.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * then leave keys missing from the JSON at these defaults. For example, a response without
 * "discount" or "vat" gives discount 0.0 but vat null, so callers must null-check vat, total and
 * the other nullable amounts, but not grossTotal, discount, tourismTax, deliveryFee or items.
 */
data class POrderViewSummaryResponse(

    @SerializedName("isMarketPlace")
    val isMarketPlace: Boolean? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("driverContactNo")
    val driverContactNo: String? = null,

    @SerializedName("grossTotal")
    val grossTotal: Double = 0.0,

    @SerializedName("paymentAfterCredits")
    val paymentAfterCredits: Double? = null,

    @SerializedName("discount")
    val discount: Double = 0.0,

    @SerializedName("creditsUsed")
    val creditsUsed: Double? = null,

    @SerializedName("storeSummary")
    val storeSummary: PStoreSummary? = null,

    @SerializedName("total")
    val total: Double? = null,

    @SerializedName("shipping")
    val shipping: PShipping? = null,

    @SerializedName("storeLocation")
    val storeLocation: PStoreLocation? = null,

    @SerializedName("tourismTax")
    val tourismTax: Double = 0.0,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("orderDateTime")
    val orderDateTime: String? = null,

    @SerializedName("municipalityTax")
    val municipalityTax: Double? = null,

    @SerializedName("deliveryInfo")
    val deliveryInfo: PDeliveryInfo? = null,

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
    val deliveryFee: Double = 0.0,

    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @SerializedName("items")
    val items: List<PMyOrderItems> = emptyList(),

    @SerializedName("customerPhoneNumber")
    val customerPhoneNumber: String? = null,

    @SerializedName("status")
    val status: String? = null
)
