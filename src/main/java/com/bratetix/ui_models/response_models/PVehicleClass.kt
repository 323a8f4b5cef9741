/*
 * Vehicle class with image URL, name and id, all nullable. @Parcelize generates its Parcel code,
 * so it can be carried inside the Parcelable PMyHireItems.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PVehicleClass(
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
) : Parcelable
