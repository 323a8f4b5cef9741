/*
 * Describes delivery details parsed by Gson: a nested Address, a delivery time and type kept as
 * text, and integer estimates.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Minimum and maximum estimates are separate Int fields with no unit stated, each defaulting to
 * null.
 */
data class Shipping(
    @SerializedName("address")
    val address :Address? = null,
    @SerializedName("deliveryTime")
    val deliveryTime: String? = null,
    @SerializedName("estimatedMinTime")
    val estimatedMinTime: Int? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("estimatedMaxTime")
    val estimatedMaxTime: Int? = null
)
