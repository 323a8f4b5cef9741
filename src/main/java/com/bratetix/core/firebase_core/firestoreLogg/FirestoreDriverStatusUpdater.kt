/*
 * Keeps a driver's live presence document in Firestore under /driver/locations/TAXI or
 * /driver/locations/DELIVERY, with the collection chosen by the taxi-type flag, and also records
 * error documents. Online and location updates follow one order: delete the document in the other
 * collection, stamp the device's last known position onto the passed FirestoreDriver (mutating
 * it), then overwrite the current collection's document. Location updates can embed one ongoing
 * hire or order by copying the driver into a wider type through Gson. Each call returns as soon as
 * its Firestore requests are issued, and failures are at most printed.
 */
package com.bratetix.core.firebase_core.firestoreLogg

import android.content.SharedPreferences
import android.location.Location
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriver
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverHire
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverOrder
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverWithHire
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverWithOrder
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreError
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.isDriverOperatingOnTaxiTypeFromSp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import org.imperiumlabs.geofirestore.GeoFirestore

class FirestoreDriverStatusUpdater(
    private val mDatabaseReference: FirebaseFirestore,
    private val mSharedPreferences: SharedPreferences
) {

    fun setErrorOnFirestore(driverObject: FirestoreError) {
        // The path has four segments: user id, the current Date's string form, and the message
        // with "/" replaced by "_" so that it stays a single segment; a null message becomes the
        // text "null" through the template.
        mDatabaseReference.document("/error/${driverObject.driverUserId}/${Calendar.getInstance().time}/${driverObject.errorMessage?.replace("/", "_")}")
            .set(driverObject).addOnSuccessListener {}.addOnFailureListener { it.printStackTrace() }
    }

    fun setDriverStatusOnlineOnFirestore(firestoreDriver: FirestoreDriver) {

        val driverUserId = firestoreDriver.driverUserId

        // Clearing the other type's collection first means that after a taxi/delivery switch the
        // driver is listed in only the current one.
        deleteNonOperatingDocumentFromFirestore(driverUserId)

        // With no last known location, g and l keep whatever values the object already had.
        bindGeoLocationToDriverDocument(firestoreDriver)

        mDatabaseReference.document("${getBaseCollectionPathAccordingToOperationType()}/$driverUserId").set(firestoreDriver).addOnSuccessListener {}
            .addOnFailureListener { it.printStackTrace() }

    }

    fun setDriverStatusOfflineOnFirestore(firestoreDriver: FirestoreDriver) {

        val driverUserId = firestoreDriver.driverUserId

        // Only the current type's document is removed, and a failure is swallowed silently; use
        // removeDriverDocumentFromAllCollections to clear both.
        mDatabaseReference.document("${getBaseCollectionPathAccordingToOperationType()}/$driverUserId")
            .delete().addOnSuccessListener {}
            .addOnFailureListener { }

    }

    fun removeDriverDocumentFromAllCollections(driverUserId: String) {
        removeDriverDocumentFromTaxiCollection(driverUserId)
        removeDriverDocumentFromDeliveryCollection(driverUserId)
    }

    private fun removeDriverDocumentFromTaxiCollection(driverUserId: String) {
        mDatabaseReference.document("/driver/locations/TAXI/$driverUserId").delete().addOnSuccessListener {}
            .addOnFailureListener { it.printStackTrace() }
    }

    private fun removeDriverDocumentFromDeliveryCollection(driverUserId: String) {
        mDatabaseReference.document("/driver/locations/DELIVERY/$driverUserId").delete().addOnSuccessListener {}
            .addOnFailureListener { it.printStackTrace() }
    }

    private fun bindGeoLocationToDriverDocument(firestoreDriver: FirestoreDriver) {
        // A null location skips the stamping entirely; otherwise g gets the geohash of the same
        // GeoPoint stored in l.
        CurrentLocationHelper.getDeviceLastKnowLocation()?.let { location ->
            getFirestoreGeoPointFromLocationObject(location).apply {
                firestoreDriver.g = getGeoHashTagFromLocationObject(this)
                firestoreDriver.l = this
            }
        }
    }

    private fun getFirestoreGeoPointFromLocationObject(location: Location): GeoPoint {
        return GeoPoint(location.latitude, location.longitude)
    }

    private fun getGeoHashTagFromLocationObject(locationAsGeoPoint: GeoPoint): String {
        return GeoFirestore.getGeoHasForThisGeoPoint(locationAsGeoPoint)
    }

    private fun getBaseCollectionPathAccordingToOperationType(): String {
        // For example, with the flag true and id "u1", callers write "/driver/locations/TAXI/u1".
        return if (isDriverOperatingOnTaxiTypeFromSp)
            "/driver/locations/TAXI"
        else
            "/driver/locations/DELIVERY"
    }

    private fun deleteNonOperatingDocumentFromFirestore(driverUserId: String) {
        if (isDriverOperatingOnTaxiTypeFromSp)
            removeDriverDocumentFromDeliveryCollection(driverUserId)
        else
            removeDriverDocumentFromTaxiCollection(driverUserId)
    }

    /**
     * If both a hire and an order are passed, only the hire is written and the order is dropped.
     */
    fun sendLocationUpdateOnFirestore(
        firestoreDriver: FirestoreDriver,
        onGoingTaxiHire: FirestoreDriverHire? = null,
        onGoingOrder: FirestoreDriverOrder? = null
    ) {

        val driverUserId = firestoreDriver.driverUserId

        deleteNonOperatingDocumentFromFirestore(driverUserId)

        bindGeoLocationToDriverDocument(firestoreDriver)

        val driverWithHire = checkForOnGoingHireAndReturnDriverObjectWithHire(firestoreDriver, onGoingTaxiHire)

        val driverWithOrder = checkForOnGoingHireAndReturnDriverObjectWithOrder(firestoreDriver, onGoingOrder)

        // set replaces the whole document, so a previously embedded hire or order disappears once
        // it is no longer passed.
        if (driverWithHire != null)
            mDatabaseReference.document("${getBaseCollectionPathAccordingToOperationType()}/$driverUserId")
                .set(driverWithHire)
        else if (driverWithOrder != null)
            mDatabaseReference.document("${getBaseCollectionPathAccordingToOperationType()}/$driverUserId")
                .set(driverWithOrder)
        else mDatabaseReference.document("${getBaseCollectionPathAccordingToOperationType()}/$driverUserId")
                .set(firestoreDriver)
    }

    private fun checkForOnGoingHireAndReturnDriverObjectWithHire(
        firestoreDriver: FirestoreDriver,
        onGoingTaxiHire: FirestoreDriverHire? = null
    ): FirestoreDriverWithHire? {

        return onGoingTaxiHire?.let {

            val gson = Gson()
            // The JSON round trip copies every serialized driver field, including the freshly set
            // g and l, into a FirestoreDriverWithHire whose taxi list then holds just this hire.
            gson.fromJson<FirestoreDriverWithHire>(gson.toJson(firestoreDriver), object : TypeToken<FirestoreDriverWithHire>() {}.type)
                .apply { this.taxi = listOf(onGoingTaxiHire) }

        }
    }

    private fun checkForOnGoingHireAndReturnDriverObjectWithOrder(
        firestoreDriver: FirestoreDriver,
        onGoingOrder: FirestoreDriverOrder? = null
    ): FirestoreDriverWithOrder? {

        return onGoingOrder?.let {
            val gson = Gson()
            // Same copy as for hires, but into FirestoreDriverWithOrder with a one-element orders
            // list.
            gson.fromJson<FirestoreDriverWithOrder>(gson.toJson(firestoreDriver), object : TypeToken<FirestoreDriverWithOrder>() {}.type)
                .apply { this.orders = listOf(onGoingOrder) }

        }
    }
}
