/*
 * Optional pickup time and type strings, both defaulting to null.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class PickupInfo(
    @SerializedName("time") val time: String? = null,
    @SerializedName("type") val type: String? = null
)
