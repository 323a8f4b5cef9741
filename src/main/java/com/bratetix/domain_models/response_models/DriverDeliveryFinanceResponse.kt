package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * One page of the list; a missing items key leaves an empty list.
 */
data class DriverDeliveryFinanceResponse(
    @SerializedName("totalItems") val totalItems: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("currentPage") val currentPage: Int? = null,
    @SerializedName("items") val items: List<DriverDeliveryFinanceItems> = emptyList()
)
