/*
 * Holds shipping details read by Gson: an optional address, a delivery time string and type, and
 * minimum and maximum time estimates, all nullable, Parcelable for passing between components.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PShipping(
    @SerializedName("address")
    val address: PAddress? = null,
    @SerializedName("deliveryTime")
    val deliveryTime: String? = null,
    @SerializedName("estimatedMinTime")
    val estimatedMinTime: Int? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("estimatedMaxTime")
    val estimatedMaxTime: Int? = null
) : Parcelable
