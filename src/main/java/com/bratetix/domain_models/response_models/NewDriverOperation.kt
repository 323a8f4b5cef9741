/*
 * Pairs a Type string with optional Trip and Order payloads, read from capitalized JSON keys.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class NewDriverOperation(

	@field:SerializedName("Trip")
	val trip: Trip? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("Order")
	val order: Order? = null
)
