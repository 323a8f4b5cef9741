/*
 * One entry of a bank name list read from JSON, with code, name, langName and id, each null when
 * its key is missing.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class BankNameListItems(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("langName")
    val langName: String? = null,

    @SerializedName("id")
    val id: String? = null,
)
