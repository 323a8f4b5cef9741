/*
 * Gson model of a payment method with a numeric id. When the name is null, toString returns an
 * empty string instead.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * The payment spinner shows toString(), so it gives the name.
 */
data class PDriverPaymentMethodResponse(
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("name")
    val name: String? = null
) {
    override fun toString(): String = name ?: ""
}
