/*
 * Holds an upload path and a return URL, the latter read from the JSON key "retunUrl".
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class UploadContentPathResponse(
    @SerializedName("uploadPath") val uploadPath: String? = null,
    @SerializedName("retunUrl") val returnUrl:String? = null
)
