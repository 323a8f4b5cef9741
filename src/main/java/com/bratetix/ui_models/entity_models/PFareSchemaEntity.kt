/*
 * Carries a fare schema's waiting, distance, time and rate values so Android can pass it between
 * components as a Parcelable. writeToParcel writes each field in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.bratetix.ui_models.entity_models

import android.os.Parcel
import android.os.Parcelable

data class PFareSchemaEntity(
    val id: String,
    val freeWaitTime: Int = 0,
    val waitingPerMin: Double? = null,
    val minDistance: Double = 0.0,
    val minRate: Double = 0.0,
    val additionalTime: Double = 0.0,
    val minTime: Double = 0.0,
    val ratePerKM: Double = 0.0,
    val ratePerAdditionalTime: Double = 0.0,
    val type: String? = null,
    val isOnMeter: Int,
    val vehicleCode: String? = null
) : Parcelable {
    /**
     * Each read must match the type and position of its write, so adding a field to only one side
     * shifts every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(freeWaitTime)
        // Presence flag followed by the value, since waitingPerMin is nullable
        if (waitingPerMin == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(waitingPerMin)
        }
        parcel.writeDouble(minDistance)
        parcel.writeDouble(minRate)
        parcel.writeDouble(additionalTime)
        parcel.writeDouble(minTime)
        parcel.writeDouble(ratePerKM)
        parcel.writeDouble(ratePerAdditionalTime)
        parcel.writeString(type)
        parcel.writeInt(isOnMeter)
        parcel.writeString(vehicleCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PFareSchemaEntity> =
            object : Parcelable.Creator<PFareSchemaEntity> {
                override fun createFromParcel(parcel: Parcel): PFareSchemaEntity {
                    return PFareSchemaEntity(parcel)
                }

                override fun newArray(size: Int): Array<PFareSchemaEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
