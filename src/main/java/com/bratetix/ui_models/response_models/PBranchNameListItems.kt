/*
 * One branch entry read from JSON, with its bank nested as a PBank plus name, langName and id, all
 * nullable.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PBranchNameListItems (
    @SerializedName("bank")
    val bank: PBank?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("langName")
    val langName: String?=null,
    @SerializedName("id")
    val id: String?=null
)
