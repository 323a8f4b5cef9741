/*
 * Holds a store location read from lower-case JSON keys; unlike the pickup location, point is
 * optional and its elements may be null.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PStoreLocation(
    @SerializedName("locationText")
    val locationText: String? = null,
    @SerializedName("bearing")
    val bearing: Int? = null,
    @SerializedName("point")
    val point: List<Double?>? = null
) : Parcelable
