/*
 * Gson fills each field from its SerializedName key, leaving the field null when that key is
 * absent.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class BranchNameListItems(
    @SerializedName("bank") val bank: Bank? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("langName") val langName: String? = null,
    @SerializedName("id") val id: String? = null
)
