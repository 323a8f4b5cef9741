/*
 * Gson request model holding a model's name and id. Either may be null or reassigned.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PModel(
    @SerializedName("name")
    var name: String?,
    @SerializedName("id")
    var id: String?
)
