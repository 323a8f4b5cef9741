/*
 * One bank entry read from JSON, with code, name, a separate langName value and id, each of which
 * may be null.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PBankNameListItems (
    @SerializedName("code")
    val code: String?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("langName")
    val langName: String?=null,
    @SerializedName("id")
    val id: String?=null
)
