/*
 * Maps one page of driver payment receipts from JSON through Gson.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave the paging counts null and items an empty list.
 */
data class DriverPaymentReceiptResponse (
    @SerializedName("totalItems") val totalItems: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("currentPage") val currentPage: Int? = null,
    @SerializedName("items") val items: List<DriverPaymentItems> = emptyList()
)
