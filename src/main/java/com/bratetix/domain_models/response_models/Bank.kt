/*
 * Bank name and id read from JSON; either one stays null when its key is absent.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null
)
