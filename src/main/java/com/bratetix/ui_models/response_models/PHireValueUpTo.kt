/*
 * Carries five running totals (trip time, distance, waiting time, trip fee and waiting fee) that
 * Gson fills from JSON under the serialized names, each defaulting to 0.0 when absent. The object
 * also travels between Android components as a Parcelable. writeToParcel stores the five doubles
 * in a fixed order, and the private parcel constructor reads them back in that same order. CREATOR
 * hands that constructor to the platform.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PHireValueUpTo(
    @SerializedName("totalTripTimeUpTo")
    val totalTripTimeUpTo: Double = 0.0,

    @SerializedName("totalDistanceUpTo")
    val totalDistanceUpTo: Double = 0.0,

    @SerializedName("totalWaitingTimeUpTo")
    val totalWaitingTimeUpTo: Double = 0.0,

    @SerializedName("totalTripFeeUpTo")
    val totalTripFeeUpTo: Double = 0.0,

    @SerializedName("totalWaitingFeeUpTo")
    val totalWaitingFeeUpTo: Double = 0.0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PHireValueUpTo> {
            override fun createFromParcel(parcel: Parcel): PHireValueUpTo {
                return PHireValueUpTo(parcel)
            }

            override fun newArray(size: Int): Array<PHireValueUpTo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A Parcel stores values by position, not by field name, so these reads must follow
     * writeToParcel's order exactly; reordering either side would silently swap values such as the
     * trip fee and the waiting fee.
     */
    private constructor(parcel: Parcel) : this(
        totalTripTimeUpTo = parcel.readDouble(),
        totalDistanceUpTo = parcel.readDouble(),
        totalWaitingTimeUpTo = parcel.readDouble(),
        totalTripFeeUpTo = parcel.readDouble(),
        totalWaitingFeeUpTo = parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalTripTimeUpTo)
        parcel.writeDouble(totalDistanceUpTo)
        parcel.writeDouble(totalWaitingTimeUpTo)
        parcel.writeDouble(totalTripFeeUpTo)
        parcel.writeDouble(totalWaitingFeeUpTo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
