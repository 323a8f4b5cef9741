/*
 * Gson response model for one order. Order-level amounts, taxes, credits, shipping, store and
 * delivery details, customer contact, status and rating flags sit beside a nested list of
 * OneOrderItems. Single-line fields such as itemName, quantity, unit, price, itemTotal and
 * customizations also appear at this level. Gson fills every property straight from JSON, and no
 * field is computed from another.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class MyOrderItems(
    @SerializedName("isMarketPlace")
    val isMarketPlace: Boolean? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("grossTotal")
    val grossTotal: Double? = null,
    @SerializedName("paymentAfterCredits")
    val paymentAfterCredits: Double? = null,
    @SerializedName("discount")
    val discount: Double? = null,
    @SerializedName("creditsUsed")
    val creditsUsed: Double? = null,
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
    @SerializedName("allowRating")
    val allowRating: Boolean? = null,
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
    val items: List<OneOrderItems>? = null,
    @SerializedName("customerPhoneNumber")
    val customerPhoneNumber: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("oncePerUnit")
    val oncePerUnit: Double? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("itemTotal")
    val itemTotal: Double? = null,
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("specialNote")
    val specialNote: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("customizations")
    val customizations: List<Customizations>? = null,
    @SerializedName("itemName")
    val itemName: String? = null,
    @SerializedName("price")
    val price: Double? = null
)
