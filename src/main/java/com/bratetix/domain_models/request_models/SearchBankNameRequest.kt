/*
 * Paged bank-name search query: one page number plus the search text.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class SearchBankNameRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("searchString")
    val searchString: String
)
