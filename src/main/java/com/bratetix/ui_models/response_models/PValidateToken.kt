/*
 * Gson-mapped token check reply telling whether an update exists, whether it is forced, and a
 * message.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PValidateToken(
    @SerializedName("isUpdateAvailable")
    val isUpdateAvailable: Boolean? = null,
    @SerializedName("isForce")
    val isForce: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
