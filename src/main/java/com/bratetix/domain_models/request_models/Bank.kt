/*
 * Pairs a bank name with its id; both are optional and null by default.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null
)
