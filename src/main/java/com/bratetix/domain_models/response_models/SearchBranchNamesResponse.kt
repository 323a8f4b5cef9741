/*
 * Holds one page of branch-name search results, pairing paging counters with a list of
 * BranchNameListItems entries parsed by Gson.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, items is an empty list and the four counters are null.
 */
data class SearchBranchNamesResponse(
    @SerializedName("pageCount")
    val pageCount      :Int? = null,
    @SerializedName("pageNumber")
    val pageNumber     :Int? = null,
    @SerializedName("pageSize")
    val pageSize       :Int? = null,
    @SerializedName("items")
    val items          :List<BranchNameListItems> = emptyList(),
    @SerializedName("totalItemCount")
    val totalItemCount :Int? = null,
)
