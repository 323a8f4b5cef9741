/*
 * Gson-mapped upload response holding an upload path and a return URL.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * returnUrl is filled from the JSON key "retunUrl", spelled as given here.
 */
data class PUploadContentPathResponse(
    @SerializedName("uploadPath")
    val uploadPath: String? = null,
    @SerializedName("retunUrl")
    val returnUrl: String? = null
)
