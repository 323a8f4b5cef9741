/*
 * Holds one page of driver delivery finance rows together with its paging counts. Every field is
 * nullable, so callers must handle a missing items list or missing page numbers.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PDriverDeliveryFinanceResponse(

	@field:SerializedName("totalItems")
	val totalItems: Int? = null,

	@field:SerializedName("totalPages")
	val totalPages: Int? = null,

	@field:SerializedName("pageSize")
	val pageSize: Int? = null,

	@field:SerializedName("currentPage")
	val currentPage: Int? = null,

	@field:SerializedName("items")
	val items: List<PDriverDeliveryFinanceItems>? = null
)
