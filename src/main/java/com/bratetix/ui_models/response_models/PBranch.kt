/*
 * Branch name and id pair read from JSON, either of which may be null.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PBranch(
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("id")
    val id: String?=null,
)
