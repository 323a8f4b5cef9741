/*
 * Holds one taxi trip's details as a Parcelable data class so the trip can be passed between
 * Android components. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them, and the companion CREATOR hands each parcel to that constructor. Way points, fare
 * schema and hire values are written by their own writeToParcel and read back through their own
 * creators, so their formats must stay in step with this class.
 */
package com.bratetix.ui_models.entity_models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The default values apply only to direct construction; the parcel constructor passes every field
 * explicitly.
 */
data class PTaxiEntity(
    val tripId : String,
    val tripNumber: String,

    val appCharge: Double = 0.0,

    val estimatedFee: Double = 0.0,
    val estimatedDistance: Double = 0.0,

    val customerId: String? = null,
    val customerName: String? = null,
    val customerContact: String? = null,

    val customerRatingValue: Double = 0.0,
    val customerRatedCount: Int = 0,

    val passengerId: String? = null,
    val passengerName: String? = null,
    val passengerContact: String? = null,

    val tripStatus: String,
    val paymentMethodName : String,
    val tripType : String,

    val wayPoints: List<PLocationEntity>,
    val fareSchema: PFareSchemaEntity,
    var hireValuesUpToNow: PTaxiHireValuesEntity,

    var showOnlyPickupLocation: Boolean = true,
) : Parcelable {
    /**
     * Any reorder or new field must change this and writeToParcel together, or every later read
     * lands on the wrong bytes. A null read for tripId, tripNumber, tripStatus, paymentMethodName
     * or tripType throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PLocationEntity>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PLocationEntity.CREATOR.createFromParcel(parcel))
            }
        },
        PFareSchemaEntity.CREATOR.createFromParcel(parcel),
        parcelableCreator<PTaxiHireValuesEntity>().createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripId)
        parcel.writeString(tripNumber)
        parcel.writeDouble(appCharge)
        parcel.writeDouble(estimatedFee)
        parcel.writeDouble(estimatedDistance)
        parcel.writeString(customerId)
        parcel.writeString(customerName)
        parcel.writeString(customerContact)
        parcel.writeDouble(customerRatingValue)
        parcel.writeInt(customerRatedCount)
        parcel.writeString(passengerId)
        parcel.writeString(passengerName)
        parcel.writeString(passengerContact)
        parcel.writeString(tripStatus)
        parcel.writeString(paymentMethodName)
        parcel.writeString(tripType)
        // The count goes before the items so the reader knows how many to read, e.g. 2 way points
        // are written as the int 2 followed by two location records.
        parcel.writeInt(wayPoints.size)
        wayPoints.forEach { it.writeToParcel(parcel, flags) }
        fareSchema.writeToParcel(parcel, flags)
        hireValuesUpToNow.writeToParcel(parcel, flags)
        // The Boolean is stored as 1 or 0; the constructor treats any non-zero value as true.
        parcel.writeInt(if (showOnlyPickupLocation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the field named CREATOR; newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PTaxiEntity> {
        override fun createFromParcel(parcel: Parcel): PTaxiEntity {
            return PTaxiEntity(parcel)
        }

        override fun newArray(size: Int): Array<PTaxiEntity?> {
            return arrayOfNulls(size)
        }
    }
}
