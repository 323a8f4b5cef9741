/*
 * Holds a customer's id, name and phone number. Gson accepts either the lowercase or the
 * capitalised key for name and phone number. The type can be written to and rebuilt from an
 * Android Parcel, so it can be passed between components.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PCustomer(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "name", alternate = ["Name"]) val name: String? = null,
    @SerializedName(value = "phoneNumber", alternate = ["PhoneNumber"]) val phoneNumber: String? = null
): Parcelable{

    /**
     * Writes all three strings directly, with no presence flag; a null string is written as null
     * and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCustomer> {
        /**
         * Reads the strings in the same order writeToParcel wrote them; changing the order on only
         * one side would silently swap field values.
         */
        override fun createFromParcel(parcel: Parcel): PCustomer {
            return PCustomer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
