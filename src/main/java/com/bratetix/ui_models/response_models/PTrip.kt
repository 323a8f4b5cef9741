/*
 * Carries a trip that Gson reads from JSON and that Android passes between components as a
 * Parcelable. Gson matches each property by its main key or by any listed alternate, so both
 * capitalised and camel-case payloads fill the same fields. writeToParcel and the Parcel
 * constructor then flatten and rebuild the same fields in one fixed order. CREATOR is what Android
 * calls to rebuild a PTrip from a parcel.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a missing JSON key or a zero presence flag in
 * the parcel leaves it null; tripStatus is the only var and can be reassigned after parsing.
 */
data class PTrip(

    @SerializedName(value = "Customer", alternate = ["customer"])
    val customer: PCustomer? = null,

    @SerializedName(value = "WayPoints", alternate = ["wayPoints"])
    val wayPoints: List<PWayPointsItem?>? = null,

    @SerializedName(value = "CustomerRatingSummary", alternate = ["customerRatingSummary"])
    val customerRatingSummary: PCustomerRatingSummary? = null,

    @SerializedName(value = "TripNo", alternate = ["tripNo"])
    val tripNo: String? = null,

    @SerializedName(value = "EstimatedFee", alternate = ["estimatedFee"])
    val estimatedFee: Double? = null,

    @SerializedName(value = "EstimatedDistance", alternate = ["estimatedDistance"])
    val estimatedDistance: Double? = null,

    @SerializedName(value = "PaymentMethod", alternate = ["paymentMethod"])
    val paymentMethod: Any? = null,

    @SerializedName(value = "FareSchema", alternate = ["fareSchema"])
    val fareSchema: PFareSchema? = null,

    @SerializedName(value = "Id", alternate = ["id", "tripId"])
    val id: String? = null,

    @SerializedName(value = "Passenger", alternate = ["passenger"] )
    val passenger: PPassenger? = null,

    @SerializedName(value = "AppCharge", alternate = ["appCharge"])
    val appCharge: Double? = null,

    @SerializedName(value = "isRoadTrip")
    val isRoadTrip: Boolean? = null,

    @SerializedName(value = "hireValueUpTo")
    val hireValueUpTo: PHireValueUpTo? = null,

    @SerializedName(value = "TripStatus", alternate = ["status"])
    var tripStatus: String? = null


    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PTrip> = object : Parcelable.Creator<PTrip> {
            // Delegates to the secondary constructor, which must read the fields in exactly the
            // order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): PTrip {
                return PTrip(parcel)
            }
            // Supplies a null-filled array of the requested size when Android unparcels arrays of
            // trips.
            override fun newArray(size: Int): Array<PTrip?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel) : this(
        customer = parcel.readInt().let { if (it == 0) null else PCustomer.CREATOR.createFromParcel(parcel) },
        wayPoints = parcel.readInt().let { if (it == 0) null else mutableListOf<PWayPointsItem?>().apply { repeat(parcel.readInt()) { add(parcel.readInt().let { if (it == 0) null else PWayPointsItem.CREATOR.createFromParcel(parcel) }) } } },
        customerRatingSummary = parcel.readInt().let { if (it == 0) null else PCustomerRatingSummary.CREATOR.createFromParcel(parcel) },
        tripNo = parcel.readString(),
        estimatedFee = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        estimatedDistance = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        paymentMethod = parcel.readValue(PTrip::class.java.classLoader),
        fareSchema = parcel.readInt().let { if (it == 0) null else PFareSchema.CREATOR.createFromParcel(parcel) },
        id = parcel.readString(),
        passenger = parcel.readInt().let { if (it == 0) null else PPassenger.CREATOR.createFromParcel(parcel) },
        appCharge = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        isRoadTrip = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        hireValueUpTo = parcel.readInt().let { if (it == 0) null else PHireValueUpTo.CREATOR.createFromParcel(parcel) },
        tripStatus = parcel.readString()
    )

    // The writes must mirror the constructor's reads one for one; adding, removing or reordering a
    // write without matching the read shifts every later field and corrupts the rebuilt object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested Parcelable is written inline after its flag, so its own writeToParcel and
        // CREATOR must stay in step for the reads that follow to line up.
        parcel.writeInt(if (customer == null) 0 else 1); customer?.writeToParcel(parcel, flags)
        // The list goes out as a presence flag, an element count, then a flag and body per
        // element; a two-item list whose second item is null writes 1, 2, 1, the first item, then
        // 0.
        parcel.writeInt(if (wayPoints == null) 0 else 1); wayPoints?.let { parcel.writeInt(it.size); for (rec in it) { parcel.writeInt(if (rec == null) 0 else 1); rec?.writeToParcel(parcel, flags) } }
        parcel.writeInt(if (customerRatingSummary == null) 0 else 1); customerRatingSummary?.writeToParcel(parcel, flags)
        // writeString and readString carry null themselves, so the String fields need no separate
        // flag.
        parcel.writeString(tripNo)
        parcel.writeInt(if (estimatedFee == null) 0 else 1); estimatedFee?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (estimatedDistance == null) 0 else 1); estimatedDistance?.let { parcel.writeDouble(it) }
        // paymentMethod is typed Any?, so writeValue records the runtime type with the value and
        // readValue uses the given class loader to rebuild it.
        parcel.writeValue(paymentMethod)
        parcel.writeInt(if (fareSchema == null) 0 else 1); fareSchema?.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeInt(if (passenger == null) 0 else 1); passenger?.writeToParcel(parcel, flags)
        parcel.writeInt(if (appCharge == null) 0 else 1); appCharge?.let { parcel.writeDouble(it) }
        // The Boolean becomes a presence flag followed by 1 or 0, so true writes 1, 1 and false
        // writes 1, 0.
        parcel.writeInt(if (isRoadTrip == null) 0 else 1); isRoadTrip?.let { parcel.writeInt(if(it) 1 else 0) }
        parcel.writeInt(if (hireValueUpTo == null) 0 else 1); hireValueUpTo?.writeToParcel(parcel, flags)
        parcel.writeString(tripStatus)
    }

    // Returns 0 because the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int { return 0 }
}
