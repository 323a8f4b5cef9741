/*
 * Bundles a driver's identity, phone, device and app details, bearing, status, vehicle and a list
 * of FirestoreDriverHire entries into one mutable data class for Firestore use.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

import com.bratetix.extensions.getCurrentTimeAsUtcMillis
import com.google.firebase.firestore.GeoPoint

/**
 * timeStamp's default runs at each construction that omits it, while copy() keeps the existing
 * value unless one is passed.
 */
data class FirestoreDriverWithHire(
    var driverUserId: String,
    var androidVersion: String,
    var appVersion: String,
    var deviceModel: String,
    var deviceBrand: String,
    var bearing: Float? = null,
    var name: String,
    var g: String? = null,
    var l: GeoPoint? = null,
    var phoneNumber: String,
    var status: String? = null,
    var timeStamp: Long = getCurrentTimeAsUtcMillis(),
    var vehicle: FirestoreDriverVehicle? = null,
    var taxi: List<FirestoreDriverHire>
)
