/*
 * Holds delivery details that Gson parses from JSON, and passes them between Android components as
 * a Parcelable. Four fields accept either a lower-case or a capitalized key. The five fields are
 * written and read back as strings in one fixed order.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PDeliveryInfo(

	@field:SerializedName(value = "vehicleNo", alternate = ["VehicleNo"])
	val vehicleNo: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName(value = "name", alternate = ["Name"])
	val name: String? = null,

	@field:SerializedName(value = "id", alternate = ["Id"])
	val id: String? = null,

	@field:SerializedName("driverUserId")
	val driverUserId: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * The write order must match the read order of the secondary constructor. Swapping two lines
	 * would, for example, put the name into id on the receiving side.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(vehicleNo)
		parcel.writeString(phoneNumber)
		parcel.writeString(name)
		parcel.writeString(id)
		parcel.writeString(driverUserId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PDeliveryInfo> {
		override fun createFromParcel(parcel: Parcel): PDeliveryInfo {
			return PDeliveryInfo(parcel)
		}

		override fun newArray(size: Int): Array<PDeliveryInfo?> {
			return arrayOfNulls(size)
		}
	}
}
