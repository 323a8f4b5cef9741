/*
 * Holds one order as parsed from JSON, with order-level totals, taxes, delivery and customer
 * details alongside item-level fields such as itemName, price, quantity and unit. Gson fills each
 * property from the JSON key named in its SerializedName annotation. Since every constructor
 * parameter has a default, Kotlin emits a no-arg constructor, so keys missing from the JSON keep
 * the defaults shown: null for most, an empty list for customizations and 0 for
 * totalItemCountInPagination. That last property has no annotation, so Gson matches it by its own
 * field name. Only allowRating and totalItemCountInPagination are var, so they alone can be
 * changed after parsing.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property to the Parcel, the two var properties
 * included, so nested types such as PShipping, PDeliveryInfo, POneOrderItems and PCustomizations
 * must be types it can write.
 */
@Parcelize
data class PMyOrderItems(

	@field:SerializedName("isMarketPlace")
	val isMarketPlace: Boolean? = null,
	@field:SerializedName("note")
	val note: String? = null,
	@field:SerializedName("grossTotal")
	val grossTotal: Double? = null,
	@field:SerializedName("paymentAfterCredits")
	val paymentAfterCredits: Double? = null,
	@field:SerializedName("discount")
	val discount: Double? = null,
	@field:SerializedName("creditsUsed")
	val creditsUsed: Double? = null,
	@field:SerializedName("total")
	val total: Double? = null,
	@field:SerializedName("shipping")
	val shipping: PShipping? = null,
	@field:SerializedName("storeLocation")
	val storeLocation: PStoreLocation? = null,
	@field:SerializedName("tourismTax")
	val tourismTax: Double? = null,
	@field:SerializedName("id")
	val id: String? = null,
	@field:SerializedName("orderDateTime")
	val orderDateTime: String? = null,
	@field:SerializedName("municipalityTax")
	val municipalityTax: Double? = null,
	@field:SerializedName("deliveryInfo")
	val deliveryInfo: PDeliveryInfo? = null,
	@field:SerializedName("isCreditsApplied")
	val isCreditsApplied: Boolean? = null,
	@field:SerializedName("allowRating")
	var allowRating: Boolean? = null,
	@field:SerializedName("orderNo")
	val orderNo: String? = null,
	@field:SerializedName("isRated")
	val isRated: Boolean? = null,
	@field:SerializedName("vat")
	val vat: Double? = null,
	@field:SerializedName("customerName")
	val customerName: String? = null,
	@field:SerializedName("deliveryFee")
	val deliveryFee: Double? = null,
	@field:SerializedName("paymentMethod")
	val paymentMethod: String? = null,
	@field:SerializedName("items")
	val items: List<POneOrderItems?>? = null,
	@field:SerializedName("customerPhoneNumber")
	val customerPhoneNumber: String? = null,
	@field:SerializedName("status")
	val status: String? = null,
	@field:SerializedName("oncePerUnit")
	val oncePerUnit: Int? = null,
	@field:SerializedName("itemTotal")
	val itemTotal: Double? = null,
	@field:SerializedName("quantity")
	val quantity: Int? = null,
	@field:SerializedName("specialNote")
	val specialNote: String? = null,
	@field:SerializedName("name")
	val name: String? = null,
	@field:SerializedName("customizations")
	val customizations: List<PCustomizations> = emptyList(),
	@field:SerializedName("itemName")
	val itemName: String? = null,
	@field:SerializedName("price")
	val price: Double? = null,
	var totalItemCountInPagination : Int = 0,
	@field:SerializedName("unit")
	val unit: String? = null
) : Parcelable
