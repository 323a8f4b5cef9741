/*
 * Holds one page of orders read from JSON by Gson: the page's items plus nullable paging counters
 * that readers must check before use.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class MyOrderResponse(

	@field:SerializedName("pageCount")
	val pageCount: Int? = null,

	@field:SerializedName("pageNumber")
	val pageNumber: Int? = null,

	@field:SerializedName("pageSize")
	val pageSize: Int? = null,

	@field:SerializedName("items")
	val items: List<MyOrderItems> = emptyList(),

	@field:SerializedName("totalItemCount")
	val totalItemCount: Int? = null
)
