/*
 * Holds a store summary that Gson reads from JSON, one key per property. The @field: target puts
 * each annotation on the backing field that Gson reads, so any key absent from the JSON leaves its
 * property null.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PStoreSummary(

	@field:SerializedName("coverUrl")
	val coverUrl: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("rating")
	val rating: Double? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("sector")
	val sector: String? = null,

	@field:SerializedName("logoUrl")
	val logoUrl: String? = null
)
