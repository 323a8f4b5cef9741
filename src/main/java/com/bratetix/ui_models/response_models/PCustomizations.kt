/*
 * Describes a named customization group with a sequence, an amount and a nullable list of nullable
 * items. writeToParcel flattens the group and then each item in turn. createFromParcel reads the
 * same stream back, using the flags and the count to tell how many item records follow.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PCustomizations(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("sequence") val sequence: Int? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("items") val items: List<PCustomizationItems?>? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        if (sequence == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(sequence) }
        if (amount == null) dest.writeInt(0) else { dest.writeInt(1);dest.writeDouble(amount) }
        dest.writeString(name)
        // For a null list only 0 is written. Otherwise 1 is written and then the size, so the
        // reader knows how many element records to expect.
        if (items == null) dest.writeInt(0) else { dest.writeInt(1);dest.writeInt(items.size) }
        // The call does nothing when items is null. For the list [a, null], the full list part is
        // 1, 2, 1, a's fields, 0.
        items?.forEach {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCustomizations> {
        override fun createFromParcel(parcel: Parcel): PCustomizations {
            return PCustomizations(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().run {
                    val list = ArrayList<PCustomizationItems?>(this)
                    for (i in 0 until this) {
                        // each element is preceded by a presence flag
                        list.add(if (parcel.readInt() == 0) null else PCustomizationItems.CREATOR.createFromParcel(parcel))
                    }
                    // Returns the rebuilt list, which holds nulls where the write side had them.
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<PCustomizations?> {
            return arrayOfNulls(size)
        }
    }
}
