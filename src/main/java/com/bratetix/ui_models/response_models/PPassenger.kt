/*
 * Passenger record that Gson reads from JSON with either lower- or upper-case keys, and that can
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the three strings in the same order: id, name, phoneNumber.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PPassenger(

    @SerializedName("id", alternate = ["Id"])
    val id: String? = null,

    @SerializedName("name", alternate = ["Name"])
    val name: String? = null,

    @SerializedName("phoneNumber", alternate = ["PhoneNumber"])
    val phoneNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PPassenger> {
        override fun createFromParcel(parcel: Parcel): PPassenger {
            // The reads follow the write order, so reordering either side would silently swap the
            // field values.
            return PPassenger(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PPassenger?> {
            return arrayOfNulls(size)
        }
    }
}
