/*
 * Holds a customer's review count and average rating, taken from capitalised or lowercase JSON
 * keys. Both numbers may be absent, so each goes into the Parcel behind a presence flag.
 * createFromParcel reads them back in the same order.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PCustomerRatingSummary(
    @SerializedName(value = "NoOfReviews", alternate = ["noOfReviews"])
    val noOfReviews: Int? = null,
    @SerializedName(value = "Rating", alternate = ["rating"])
    val rating: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as 0 alone, or as 1 followed by the value. For example,
        // noOfReviews null and rating 4.5 gives the sequence 0, 1, 4.5.
        if (noOfReviews == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(noOfReviews) }
        if (rating == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeDouble(rating) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PCustomerRatingSummary> {
        /**
         * Each argument reads its flag and only reads the value when the flag is nonzero, so the
         * read order must match the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): PCustomerRatingSummary {
            return PCustomerRatingSummary(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PCustomerRatingSummary?> {
            return arrayOfNulls(size)
        }
    }
}
