/*
 * Holds a point's coordinates, name and bearing, plus completion and route-change flags. It
 * flattens them into a Parcel in declaration order, and the Parcel constructor reads them back in
 * that same order.
 */
package com.bratetix.ui_models.entity_models

import android.os.Parcel
import android.os.Parcelable

data class PLocationEntity(
    val primaryKey: Int? = null,
    val latitude: Double,
    val longitude: Double,
    val locationName: String? = null,
    val bearing: Double = 0.0,
    val isCompleted: Boolean = false,
    val isRouteChange: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value, since primaryKey is nullable
        if (primaryKey == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(primaryKey)
        }
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(locationName)
        parcel.writeDouble(bearing)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(if (isRouteChange) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, as Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PLocationEntity> {
        override fun createFromParcel(parcel: Parcel): PLocationEntity {
            return PLocationEntity(parcel)
        }

        override fun newArray(size: Int): Array<PLocationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
