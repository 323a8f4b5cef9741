/*
 * Gson request body that sends the new first and last names under the camelCase keys firstName and
 * lastName.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PUpdateFirstNameAndLastNameRequest(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String
)
