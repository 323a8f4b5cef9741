/*
 * Carries a driver operation with its type, trip and order, and can be passed between Android
 * components as a Parcelable.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps the notification fields by their property names and the capitalised Type, Trip and
 * Order keys through SerializedName; only the notification fields are mutable.
 */
@Parcelize
data class PNewDriverOperation(
    var notificationTitle: String? = null,
    var notificationBody: String? = null,
    @SerializedName("Trip") val trip: PTrip? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Order") val order: POrder? = null
) : Parcelable
