/*
 * Holds a location text, an optional bearing and an optional list of doubles, and Gson accepts
 * both the lower-case and the capitalised JSON keys through the alternate names. The object is
 * also parcelled: writeToParcel and the private constructor share one positional layout, and
 * CREATOR calls that constructor.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PLocation(
    @SerializedName(value = "locationText", alternate = ["LocationText"])
    val locationText: String? = null,

    @SerializedName(value = "bearing", alternate = ["Bearing"])
    val bearing: Int? = null,

    @SerializedName(value = "point", alternate = ["Point"])
    val point: List<Double>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PLocation > {
            override fun createFromParcel(parcel: Parcel) = PLocation(parcel)

            override fun newArray(size: Int): Array<PLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each nullable non-string field is preceded by a presence int: 0 means null, and any other
     * value means the data follows.
     */
    private constructor(parcel: Parcel) : this(
        locationText = parcel.readString(),
        bearing = if (parcel.readInt() == 0) null else parcel.readInt(),
        point = if (parcel.readInt() == 0) null else mutableListOf<Double>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readDouble())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationText)
        bearing.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        point.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.onEach { parcelValue -> parcel.writeDouble(parcelValue) }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

}
