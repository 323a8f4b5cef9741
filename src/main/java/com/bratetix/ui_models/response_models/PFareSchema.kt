/*
 * Fare settings that Gson parses and that travel between Android components as a Parcelable. Every
 * constructor parameter has a default, so Kotlin generates a no-arg constructor. Through it,
 * absent numeric keys become zero, while id, type, vehicleCode and waitingPerMin stay null. The
 * hand-written CREATOR and the private Parcel constructor mirror writeToParcel field by field. Any
 * added, removed or reordered property must change all three in the same order.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Keys are written in camelCase, so a Gson copy into PFareSchemaEntity fills the same fields;
 * PascalCase keys are read too.
 */
data class PFareSchema(
    @SerializedName("id", alternate = ["Id"])
    val id: String? = null,

    @SerializedName("freeWaitTime", alternate = ["FreeWaitTime"])
    val freeWaitTime: Int = 0,

    @SerializedName("waitingPerMin", alternate = ["WaitingPerMin"])
    val waitingPerMin: Double? = null,

    @SerializedName("minDistance", alternate = ["MinDistance"])
    val minDistance: Double = 0.0,

    @SerializedName("minRate", alternate = ["MinRate"])
    val minRate: Double = 0.0,

    @SerializedName("additionalTime", alternate = ["AdditionalTime"])
    val additionalTime: Double = 0.0,

    @SerializedName("minTime", alternate = ["MinTime"])
    val minTime: Double = 0.0,

    @SerializedName("ratePerKM", alternate = ["RatePerKM"])
    val ratePerKM: Double = 0.0,

    @SerializedName("ratePerAdditionalTime", alternate = ["RatePerAdditionalTime"])
    val ratePerAdditionalTime: Double = 0.0,

    @SerializedName("type", alternate = ["Type"])
    val type: String? = null,

    @SerializedName("isOnMeter", alternate = ["IsOnMeter"])
    val isOnMeter: Int = 0,

    @SerializedName("vehicleCode", alternate = ["VehicleCode"])
    val vehicleCode: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PFareSchema> {
            override fun createFromParcel(parcel: Parcel): PFareSchema {
                return PFareSchema(parcel)
            }

            override fun newArray(size: Int): Array<PFareSchema?> {
                // Only allocates an empty array of the requested size for Android to fill.
                return arrayOfNulls(size)
            }
        }
    }

    // Reads follow writeToParcel's order; waitingPerMin is preceded by a presence flag.
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        freeWaitTime = parcel.readInt(),
        waitingPerMin = if (parcel.readInt() == 0) null else parcel.readDouble(),
        minDistance = parcel.readDouble(),
        minRate = parcel.readDouble(),
        additionalTime = parcel.readDouble(),
        minTime = parcel.readDouble(),
        ratePerKM = parcel.readDouble(),
        ratePerAdditionalTime = parcel.readDouble(),
        type = parcel.readString(),
        isOnMeter = parcel.readInt(),
        vehicleCode = parcel.readString()
    )

    /**
     * A Parcel stores no field names, so these twelve writes must match the private constructor's
     * reads one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(freeWaitTime)
        // Writes 1 followed by the value, or 0 alone for null. For example, 4.5 is written as 1
        // then 4.5, and null as a single 0, which is what the constructor's readInt check expects.
        parcel.writeInt(if (waitingPerMin == null) 0 else 1); waitingPerMin?.let { parcel.writeDouble(it) }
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
        // No file descriptors are written, so no content flags are reported.
        return 0
    }
}
