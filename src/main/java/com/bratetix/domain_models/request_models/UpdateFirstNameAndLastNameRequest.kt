/*
 * Request body that sends both names under camelCase keys. Neither name may be null.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class UpdateFirstNameAndLastNameRequest(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String
)
