/*
 * A vehicle make's name and id. Each defaults to null when its key is absent.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class Make(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null
)
