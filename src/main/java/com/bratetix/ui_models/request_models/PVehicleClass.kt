/*
 * Gson request model whose id and name are both non-null and mutable, with id declared first.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PVehicleClass(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String
)
