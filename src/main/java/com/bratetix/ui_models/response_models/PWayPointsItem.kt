/*
 * A route waypoint that Gson builds from JSON, accepting either lower- or upper-camel-case keys,
 * and that Android can pass between components as a Parcelable. The parcel constructor must read
 * fields in the order writeToParcel writes them: location text, the coordinate count followed by
 * each coordinate, then the two flags.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PWayPointsItem(

	@field:SerializedName(value = "locationText", alternate = ["LocationText"])
	val locationText: String? = null,

	@field:SerializedName(value = "point", alternate = ["Point"])
	val point: List<Double>,

	@field:SerializedName(value = "isCompleted", alternate = ["IsCompleted"])
	val isCompleted: Boolean,

	@field:SerializedName(value = "isRouteChange", alternate = ["IsRouteChange"])
	val isRouteChange: Boolean
): Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		mutableListOf<Double>().apply {
			// The range bound is evaluated once, so the count is read before any coordinate; for
			// example, a count of 2 reads exactly two doubles.
			for (i in 0 until parcel.readInt()) {
				add(parcel.readDouble())
			}
		},
		parcel.readInt() != 0,
		parcel.readInt() != 0
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(locationText)
		parcel.writeInt(point.size)
		for (value in point) {
			parcel.writeDouble(value)
		}
		// Booleans travel as ints, 1 or 0; on reading, any nonzero value becomes true.
		parcel.writeInt(if (isCompleted) 1 else 0)
		parcel.writeInt(if (isRouteChange) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<PWayPointsItem> {
		override fun createFromParcel(parcel: Parcel): PWayPointsItem {
			return PWayPointsItem(parcel)
		}

		override fun newArray(size: Int): Array<PWayPointsItem?> {
			return arrayOfNulls(size)
		}
	}
}
