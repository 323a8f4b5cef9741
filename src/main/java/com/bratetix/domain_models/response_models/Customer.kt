/*
 * Accepts capitalized or camelCase keys for each field; id is Any?, so a JSON number arrives as
 * Double and a string as String.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName(value = "PhoneNumber", alternate = ["phoneNumber"] ) val phoneNumber: String? = null,
    @SerializedName(value = "Name", alternate = ["name"] ) val name: String? = null,
    @SerializedName(value = "Id", alternate = ["id"] ) val id: Any? = null
)
