/*
 * Branch name and id read from JSON, shaped like Bank; either one stays null when absent.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class Branch(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null
)
