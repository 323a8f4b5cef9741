/*
 * Reads a passenger from JSON, taking each key in lower-camel or capitalized form, while Gson
 * writes only the first name.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName(value = "id", alternate = ["Id"])
    val id: String? = null,

    @SerializedName(value = "name", alternate = ["Name"])
    val name: String? = null,

    @SerializedName(value = "phoneNumber", alternate = ["PhoneNumber"])
    val phoneNumber: String? = null
)
