/*
 * A zone's name and id, mapped from JSON by Gson and made Parcelable so it can be passed between
 * Android components.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PZone(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null
): Parcelable {
	/**
	 * Reads name then id, the order writeToParcel writes them; swapping either side would exchange
	 * the two values. Parcel strings may be null, so null fields round-trip.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(id)
	}

	companion object CREATOR : Parcelable.Creator<PZone> {
		override fun createFromParcel(parcel: Parcel): PZone {
			return PZone(parcel)
		}

		override fun newArray(size: Int): Array<PZone?> {
			return arrayOfNulls(size)
		}
	}
}
