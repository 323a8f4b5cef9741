/*
 * Holds one page of a bank-name search result as Gson reads it: the page count, number and size,
 * the total item count, and that page's items.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PSearchBankNamesResponse(
    @SerializedName("pageCount")
    val pageCount: Int? = null,
    @SerializedName("pageNumber")
    val pageNumber: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("items")
    val items: List<PBankNameListItems> = emptyList(),
    @SerializedName("totalItemCount")
    val totalItemCount: Int? = null
)
