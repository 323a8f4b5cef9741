/*
 * Models one order line read from JSON: name, unit, quantity, the oncePerUnit and itemTotal
 * amounts, a special note and its customizations, all nullable when keys are missing.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class OneOrderItems(

	@field:SerializedName("oncePerUnit")
	val oncePerUnit: Double? = null,

	@field:SerializedName("unit")
	val unit: String? = null,

	@field:SerializedName("itemTotal")
	val itemTotal: Double? = null,

	@field:SerializedName("quantity")
	val quantity: Double? = null,

	@field:SerializedName("specialNote")
	val specialNote: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("customizations")
	val customizations: List<Customizations>? = null
)
