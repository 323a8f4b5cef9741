/*
 * A driver's phone number, name and id. Any key missing from the reply leaves that field null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class Driver(
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
)
