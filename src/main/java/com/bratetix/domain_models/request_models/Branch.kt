/*
 * Pairs a branch name with its id; either may be left null.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class Branch(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null
)
