/*
 * Carries one page of hire records together with the paging counts that Gson reads from JSON.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * The paging counts are nullable, while items defaults to an empty list.
 */
data class MyHireResponse(
	@SerializedName("totalItemCount") val totalItemCount: Int? = null,
	@SerializedName("pageCount") val pageCount: Int? = null,
	@SerializedName("pageNumber") val pageNumber: Int? = null,
	@SerializedName("pageSize") val pageSize: Int? = null,
	@SerializedName("items") val items: List<MyHireItems> = listOf()
)
