/*
 * Holds a driver's device, identity, location and status data and the driver's orders as one
 * mutable record; the optional fields default to null.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

import com.bratetix.extensions.getCurrentTimeAsUtcMillis
import com.google.firebase.firestore.GeoPoint

/**
 * timeStamp is read when the instance is built, and copy() keeps that value unless a new one is
 * passed.
 */
data class FirestoreDriverWithOrder(
    var driverUserId: String,
    var androidVersion: String,
    var appVersion: String,
    var deviceModel: String,
    var deviceBrand: String,
    var bearing: Float? = null,
    var name: String,
    // Short property names are kept because they become the stored document field names
    var g: String? = null,
    var l: GeoPoint? = null,
    var phoneNumber: String,
    var status: String? = null,
    var timeStamp: Long = getCurrentTimeAsUtcMillis(),
    var vehicle: FirestoreDriverVehicle? = null,
    var orders: List<FirestoreDriverOrder>
)
