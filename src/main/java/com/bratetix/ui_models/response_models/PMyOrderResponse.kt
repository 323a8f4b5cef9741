/*
 * Holds one page of order items decoded by Gson, along with its paging counts.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the hire page, items here is nullable, so a response without an items key leaves it null
 * rather than empty.
 */
data class PMyOrderResponse(
    @SerializedName("pageCount") val pageCount: Int? = null,
    @SerializedName("pageNumber") val pageNumber: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("items") val items: List<PMyOrderItems>? = null,
    @SerializedName("totalItemCount") val totalItemCount: Int? = null
) {

}
