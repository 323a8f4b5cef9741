/*
 * Gson-mapped response carrying an upload URL and its file name.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so missing keys leave them null.
 */
data class PUploadUrlResponse(
    @SerializedName("uploadURL")
    val uploadURL: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null
)
