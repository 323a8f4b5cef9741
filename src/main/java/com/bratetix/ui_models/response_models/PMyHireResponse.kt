/*
 * Holds one page of hire items decoded by Gson, along with its paging counts.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave the counts null and items as
 * an empty list.
 */
data class PMyHireResponse(
    @SerializedName("totalItemCount") val totalItemCount: Int? = null,
    @SerializedName("pageCount") val pageCount: Int? = null,
    @SerializedName("pageNumber") val pageNumber: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("items") val items: List<PMyHireItems> = listOf()
)
