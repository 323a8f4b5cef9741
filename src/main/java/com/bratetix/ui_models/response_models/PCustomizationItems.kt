/*
 * Describes one chosen customization item: its name, quantity, unit price, total and id, all
 * optional. The item is flattened into a Parcel in a fixed field order, and createFromParcel
 * rebuilds it in that order. The item is also written inline by PCustomizations for each entry in
 * its items list.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PCustomizationItems(
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemTotal") val itemTotal: Double? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("id") val id: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings directly. The three nullable numbers use a flag of 0 or 1, which keeps
     * null apart from zero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemName)
        // For example, itemTotal 0.0 writes 1 then 0.0, while a null itemTotal writes only 0.
        if (itemTotal == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(itemTotal) }
        if (quantity == null) dest.writeInt(0) else { dest.writeInt(1);dest.writeInt(quantity) }
        if (price == null) dest.writeInt(0) else { dest.writeInt(1);dest.writeDouble(price) }
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<PCustomizationItems> {
        override fun createFromParcel(parcel: Parcel): PCustomizationItems {
            // The arguments are evaluated top to bottom, which reproduces the write order: name,
            // total, quantity, price, id.
            return PCustomizationItems(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PCustomizationItems?> {
            return arrayOfNulls(size)
        }
    }
}
