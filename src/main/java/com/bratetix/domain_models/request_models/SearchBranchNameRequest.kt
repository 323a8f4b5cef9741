/*
 * Paged branch-name search query, carrying a bankId alongside the page number and search text.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class SearchBranchNameRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("searchString")
    val searchString: String,
    @SerializedName("bankId")
    val bankId: String
)
