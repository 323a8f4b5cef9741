/*
 * Holds address fields that Gson maps from JSON keys, and lets Android pass them between
 * components by flattening them into a Parcel. The secondary constructor reads values back in
 * exactly the order writeToParcel writes them: four strings, then zone and location each behind an
 * int flag, then two strings. Any added, removed or reordered field must change both places, or
 * every later read shifts.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PAddress(
    @SerializedName("area")
    val area: String?=null,
    @SerializedName("buildingName")
    val buildingName: String?=null,
    @SerializedName("streetNo")
    val streetNo:String?=null,
    @SerializedName("deliveryNote")
    val deliveryNote:String?=null,
    @SerializedName("zone")
    val zone: PZone?=null,
    @SerializedName("location")
    val location: PLocation?=null,
    @SerializedName("aptNumber")
    val aptNumber: String?=null,
    @SerializedName("landMark")
    val landMark: String?=null
) :Parcelable{
    // Nested objects are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PZone.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PLocation.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The nested zone and location write their own fields inline, so their writeToParcel and
     * CREATOR must mirror each other too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeString(buildingName)
        parcel.writeString(streetNo)
        parcel.writeString(deliveryNote)
        // Flag 0 makes the reader return null without reading further, so the next string stays
        // aligned.
        if (zone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zone.writeToParcel(parcel, flags)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(aptNumber)
        parcel.writeString(landMark)
    }

    /**
     * 0 means no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the JVM gets the static CREATOR field that Parcelable unmarshalling looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<PAddress> {
        override fun createFromParcel(parcel: Parcel): PAddress {
            return PAddress(parcel)
        }

        /**
         * The slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<PAddress?> {
            return arrayOfNulls(size)
        }
    }
}
