/*
 * Holds one driver's record: id, Android and app versions, device model and brand, name, phone, an
 * optional bearing, status and vehicle, plus a timestamp.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

import com.bratetix.extensions.getCurrentTimeAsUtcMillis
import com.google.firebase.firestore.GeoPoint

/**
 * timeStamp defaults to getCurrentTimeAsUtcMillis() called at construction, and copy() keeps the
 * existing value unless one is passed.
 */
data class FirestoreDriver(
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
)
