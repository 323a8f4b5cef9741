/*
 * Carries one page of trip finance entries together with the paging counters sent alongside it.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and the items list may hold null entries, so readers must check both.
 */
data class PDriverTaxiFinanceResponse(
    @field:SerializedName("totalItems")
    val totalItems: Int? = null,

    @field:SerializedName("totalPages")
    val totalPages: Int? = null,

    @field:SerializedName("pageSize")
    val pageSize: Int? = null,

    @field:SerializedName("currentPage")
    val currentPage: Int? = null,

    @field:SerializedName("items")
    val items: List<PDriverTaxiFinanceItems?>? = null
)
