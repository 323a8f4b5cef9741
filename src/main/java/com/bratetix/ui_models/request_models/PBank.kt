/*
 * Gson model pairing a bank's name with its id, both optional.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PBank(
    @SerializedName("name") val name: String?=null,
    @SerializedName("id") val id: String?=null
)
