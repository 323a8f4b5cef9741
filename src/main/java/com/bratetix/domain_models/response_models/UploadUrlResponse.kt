/*
 * Holds a Gson-parsed reply carrying an upload URL and file name, both nullable.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class UploadUrlResponse(
    @SerializedName("uploadURL")
    val uploadURL: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null
)
