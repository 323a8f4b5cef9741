/*
 * Holds one finance row for a driver's delivery, mapped by Gson from the items list of a paged
 * finance response.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other amounts, payable and recievable are non-nullable Doubles that default to 0.0
 * when built through the constructor defaults.
 */
data class PDriverDeliveryFinanceItems(

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("myEarning")
	val myEarning: Double? = null,

	@field:SerializedName("total")
	val total: Double? = null,

	@field:SerializedName("payable")
	val payable: Double = 0.0,

	@field:SerializedName("orderId")
	val orderId: String? = null,

	@field:SerializedName("pickupAndDropupFee")
	val pickupAndDropupFee: Double? = null,

	@field:SerializedName("recievable")
	val recievable: Double = 0.0,

	@field:SerializedName("deliveryCharge")
	val deliveryCharge: Double? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("riderIncome")
	val riderIncome: Double? = null,

	@field:SerializedName("paymentType")
	val paymentType: String? = null
)
