/*
 * Holds a name and id that Gson maps to the JSON keys "name" and "id".
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PMake(
    @SerializedName("name")
    var name: String,
    @SerializedName("id")
    var id: String

)
