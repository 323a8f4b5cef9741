/*
 * Holds one page of bank-name search results, with paging counters beside a list of
 * BankNameListItems entries, filled by Gson.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, items is an empty list while the counters stay null.
 */
data class SearchBankNamesResponse(
    @SerializedName("pageCount")
    val pageCount      :Int? = null,
    @SerializedName("pageNumber")
    val pageNumber     :Int? = null,
    @SerializedName("pageSize")
    val pageSize       :Int? = null,
    @SerializedName("items")
    val items          :List<BankNameListItems> = emptyList(),
    @SerializedName("totalItemCount")
    val totalItemCount :Int? = null
)
