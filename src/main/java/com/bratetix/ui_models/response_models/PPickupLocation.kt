/*
 * Holds a pickup location that Gson reads from capitalised JSON keys, and is Parcelable so it can
 * pass between Android components.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PPickupLocation(
    @SerializedName("LocationText")
    val locationText: String? = null,
    @SerializedName("Point")
    val point: List<Double>,
    @SerializedName("Bearing")
    val bearing: Int? = null
) : Parcelable
